package com.vector.update_app;

/**
 * Stand-in for update-app's UpdateAppBean: whether there is an update ("Yes"), its version and
 * log, and whether it is a constraint (forced). UpdateAppManager reads the fields; the apk url
 * is taken but unused, as this stand-in downloads nothing.
 */
public class UpdateAppBean {
    String update;
    String new_version;
    String update_log;
    boolean constraint;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String new_version) {
        this.new_version = new_version;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apk_file_url) {
        return this;
    }

    public UpdateAppBean setUpdateLog(String update_log) {
        this.update_log = update_log;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
