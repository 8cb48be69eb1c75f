package com.vector.update_app;

/**
 * Stand-in for update-app's UpdateCallback: turns the update URL's reply into an UpdateAppBean.
 */
public abstract class UpdateCallback {
    /**
     * update-app's UpdateCallback also has hooks before and after the check and for no update;
     * this stub has only parseJson.
     */
    protected abstract UpdateAppBean parseJson(String json);
}
