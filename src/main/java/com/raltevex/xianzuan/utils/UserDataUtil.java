package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.text.TextUtils;

import com.raltevex.xianzuan.model.entity.UserPro;

/**
 * Reads the logged-in user that LoginActivity caches under LOGIN_USER_DATA.
 */
public class UserDataUtil {

    /**
     * The cached user, or null when nobody is logged in.
     */
    public static UserPro getUser(Context context) {
        Object user = FileCache.get(context).getAsObject(FileNameCache.LOGIN_USER_DATA);
        // A missing entry, or anything that is not a UserPro, counts as nobody logged in.
        return user instanceof UserPro ? (UserPro) user : null;
    }

    /**
     * Whether a user with a token is cached.
     */
    public static boolean getLoginUser(Context context) {
        UserPro user = getUser(context);
        // A cached user with a null or empty token does not count as logged in.
        return user != null && !TextUtils.isEmpty(user.getToken());
    }
}
