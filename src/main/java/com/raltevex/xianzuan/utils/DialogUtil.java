package com.raltevex.xianzuan.utils;

import android.content.Context;

import com.raltevex.xianzuan.views.widget.loading.SpotsDialog;

public class DialogUtil {

    /**
     * Only the most recently shown dialog is kept; showing another dismisses the earlier one first,
     * so none is left on screen out of reach of this class.
     */
    private static SpotsDialog spotsDialog;

    public static void ShowDialogLoading(Context context, boolean cancelable) {
        DismissDialogLoading();
         spotsDialog = new SpotsDialog(context, "加载中...", cancelable);
        spotsDialog.show();
    }
    public static void ShowDialogTitleLoading(Context context,String title, boolean cancelable) {
        DismissDialogLoading();
        spotsDialog = new SpotsDialog(context,title, cancelable);
        spotsDialog.show();
    }
    public static void DismissDialogLoading(){
        // Does nothing if no dialog has been shown yet.
        if (spotsDialog != null) spotsDialog.dismiss();
    }

    public static void ShowDialogUploadImg(Context context, boolean cancelable) {
        DismissDialogLoading();
        spotsDialog = new SpotsDialog(context, "图片上传中...", cancelable);
        spotsDialog.show();
    }

}
