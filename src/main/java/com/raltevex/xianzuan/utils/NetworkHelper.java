/*
 * Reports whether the device has an active, connected network.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检查（需要 ACCESS_NETWORK_STATE 权限）。
 */
public class NetworkHelper {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does a network that is not yet
        // connected.
        return info != null && info.isConnected();
    }
}
