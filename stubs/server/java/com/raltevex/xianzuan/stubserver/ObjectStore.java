/*
 * Stands in for the cloud object store (Aliyun OSS) that ImageUtils.uploadFile puts photos and
 * videos into and that the app loads covers and uploaded files from. PUT stores the bytes under
 * the object key, GET and HEAD return them. A path-style request (/bucket/key) and a
 * virtual-host-style or file-host request (/key) reach the same object.
 */
package com.raltevex.xianzuan.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;

final class ObjectStore {
    static final String BUCKET = "xianzuan-uploads";

    private static final long[] CRC_TABLE = new long[256];

    static {
        // CRC-64/ECMA-182 (reflected), which OSS reports in x-oss-hash-crc64ecma
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            }
            CRC_TABLE[i] = c;
        }
    }

    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    ObjectStore(JSONObject seed) {
        if (seed != null) {
            for (String key : seed.keySet()) {
                objects.put(key, Base64.getDecoder().decode(seed.getString(key)));
                types.put(key, URLConnection.guessContentTypeFromName(key));
            }
        }
    }

    synchronized boolean has(String key) {
        return objects.containsKey(key(key));
    }

    /**
     * The Authorization header is never read, so any signature passes; OSS answers a wrong one
     * with 403 SignatureDoesNotMatch.
     */
    void handle(HttpExchange ex) throws IOException {
        // Only the path picks the object and the query is ignored, so an OSS multipart part (a PUT
        // with partNumber and uploadId) replaces the whole object here.
        String key = key(ex.getRequestURI().getPath());
        String method = ex.getRequestMethod();
        Headers out = ex.getResponseHeaders();
        out.set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        if ("PUT".equals(method)) {
            byte[] data = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                objects.put(key, data);
                types.put(key, type);
            }
            out.set("ETag", etag(data));
            out.set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
            ex.sendResponseHeaders(200, -1);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] data;
            String type;
            synchronized (this) {
                data = objects.get(key);
                type = types.get(key);
            }
            if (data == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            out.set("Content-Type", type == null ? "application/octet-stream" : type);
            out.set("ETag", etag(data));
            if ("HEAD".equals(method)) {
                ex.sendResponseHeaders(200, -1);
            } else {
                // A Range header is ignored and the whole object comes back with 200, where OSS
                // answers a valid range with 206.
                ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
                ex.getResponseBody().write(data);
            }
        } else {
            // DELETE and POST uploads, which OSS supports, get 405 here.
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed.");
            return;
        }
        ex.close();
    }

    /** The object key: the path without its leading slash and without a leading bucket name. */
    private static String key(String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        return key.startsWith(BUCKET + "/") ? key.substring(BUCKET.length() + 1) : key;
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String etag(byte[] data) {
        try {
            return '"' + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data)) + '"';
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        }
        return ~crc;
    }
}
