/*
 * Holds what ImageUtils.uploadFile needs to build an OSS client: the endpoint, the three parts of
 * the temporary STS credentials and the bucket that objects are put into. The values sit on the
 * nested data entry of a parsed reply.
 */
package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * Object store access. The reply is the container whose data holds the entry: the temporary
 * credentials, bucket and endpoint used for uploads.
 */
public class OssKeyInfo extends BaseBean {
    /**
     * The same class nested, so one type parses both the reply wrapper and its entry.
     */
    private OssKeyInfo data;
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Goes with accessKeyId and accessKeySecret into OSSStsTokenCredentialProvider in ImageUtils.
     */
    private String securityToken;
    private String bucket;
    /**
     * Passed straight to the OSSClient, which also builds the public URL from it after an upload.
     */
    private String endpoint;

    public OssKeyInfo getData() {
        return data;
    }

    public void setData(OssKeyInfo data) {
        this.data = data;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
