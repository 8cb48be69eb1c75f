/*
 * Makes a random object name that keeps the file's extension, then uploads the file with a new OSS
 * client built from the given endpoint and STS credentials. Progress, success and failure all
 * arrive through UploadCallback. Success passes a public URL built for the bucket and key; failure
 * passes the message of whichever exception the SDK supplied.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.raltevex.xianzuan.model.entity.OssKeyInfo;

import java.io.File;
import java.util.UUID;

/**
 * 上传文件到 OSS：用 OssKeyInfo 的临时凭证、bucket 和 endpoint 发 PutObject。
 * Callbacks come on the OSS SDK's worker thread; callers post to the main thread themselves.
 */
public class ImageUtils {

    public interface UploadCallback {
        /**
         * @param url  对象的公开地址（SDK 按 endpoint 拼出）
         * @param path 对象 key，即传入的 objectKey
         */
        void onUploadSuccess(String url, String path);

        void onUploadFailure(String error);

        /** @param progress 0-100 */
        void onProgress(int progress);
    }

    /**
     * 随机唯一文件名，保留原文件的扩展名，如 "3f2a...e1.jpg"。
     */
    public static String generateUniqueImageName(String originalPath) {
        String name = UUID.randomUUID().toString().replace("-", "");
        // The dot counts only if it comes after the last slash: "/x/p.jpg" gives name + ".jpg",
        // while "/a.b/photo" and a path with neither character give the bare name.
        int dot = originalPath.lastIndexOf('.');
        return dot > originalPath.lastIndexOf('/') ? name + originalPath.substring(dot) : name;
    }

    public static void uploadFile(Context context, OssKeyInfo ossKeyInfo, final String objectKey, File file, final UploadCallback callback) {
        // A new client on every call, created with the application context rather than the
        // caller's.
        final OSS oss = new OSSClient(context.getApplicationContext(), ossKeyInfo.getEndpoint(),
                new OSSStsTokenCredentialProvider(ossKeyInfo.getAccessKeyId(), ossKeyInfo.getAccessKeySecret(), ossKeyInfo.getSecurityToken()));
        final String bucket = ossKeyInfo.getBucket();
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, file.getAbsolutePath());
        request.setProgressCallback((req, currentSize, totalSize) ->
                callback.onProgress(totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0));
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                // Reports the object key exactly as given, next to the URL the SDK builds from
                // bucket and key.
                callback.onUploadSuccess(oss.presignPublicObjectURL(bucket, objectKey), objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                Exception e = clientException != null ? clientException : serviceException;
                // If neither exception is set, the caller gets an empty string.
                callback.onUploadFailure(e == null ? "" : e.getMessage());
            }
        });
    }
}
