package com.vector.update_app;

import java.util.Map;

/**
 * Stand-in for update-app's HttpManager: the HTTP access UpdateAppManager asks the update URL
 * through. The app gives its own implementation (OkGoUpdateHttpUtil).
 */
public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /**
     * update-app's HttpManager also declares a download method, which this stub leaves out.
     */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
