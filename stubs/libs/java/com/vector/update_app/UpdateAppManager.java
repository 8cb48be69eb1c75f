package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for update-app's UpdateAppManager: checkNewApp asks the update URL with the params
 * through the HttpManager (GET, or POST after setPost(true)), hands the reply to parseJson and,
 * when the bean says "Yes", shows the new version and its log in a dialog. This stand-in
 * downloads nothing: "升级" only closes the dialog, and for a constraint update the dialog
 * cannot be closed at all.
 */
public class UpdateAppManager {
    private final Activity mActivity;
    private final String mUpdateUrl;
    private final HttpManager mHttpManager;
    private final Map<String, String> mParams;
    private final boolean mIsPost;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mUpdateUrl = builder.updateUrl;
        mHttpManager = builder.httpManager;
        mParams = builder.params;
        mIsPost = builder.isPost;
    }

    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean = callback.parseJson(result);
                // When the answer is not "Yes", nothing is called here, while update-app tells its
                // callback there is no new app.
                if (bean != null && "Yes".equals(bean.update)) {
                    showDialog(bean);
                }
            }

            @Override
            public void onError(String error) {
            }
        };
        if (mIsPost) {
            mHttpManager.asyncPost(mUpdateUrl, mParams, httpCallback);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, mParams, httpCallback);
        }
    }

    private void showDialog(UpdateAppBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + bean.new_version + "版本？")
                .setMessage(bean.update_log)
                .setPositiveButton("升级", null)
                .setCancelable(!bean.constraint);
        if (!bean.constraint) {
            builder.setNegativeButton("暂不升级", null);
        }
        AlertDialog dialog = builder.show();
        if (bean.constraint) {
            // No download here, so a forced update leaves the dialog up.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private Map<String, String> params;
        private boolean isPost;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setPost(boolean isPost) {
            this.isPost = isPost;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
