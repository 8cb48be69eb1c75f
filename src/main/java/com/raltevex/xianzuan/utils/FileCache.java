/*
 * Stores strings as UTF-8 bytes and other values by Java serialization, one file per key under
 * files/FileCache, replacing the whole file on each put. Reads load the whole file; a missing
 * file, an I/O error or a failed deserialization all give null. Write errors are printed, not
 * thrown. All file access runs in synchronized methods of the one shared instance.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Key-value cache kept as files in the app's files folder, so values survive a restart. Each key
 * (see FileNameCache) is one file; a missing or unreadable value reads as null.
 */
public class FileCache {
    /**
     * Keyed by folder path, so every Context of the same app gets the same object and with it the
     * same lock.
     */
    private static final Map<String, FileCache> INSTANCES = new HashMap<>();
    private final File mDir;

    private FileCache(File dir) {
        mDir = dir;
    }

    /**
     * One instance per cache folder, i.e. per app.
     */
    public static synchronized FileCache get(Context context) {
        File dir = new File(context.getFilesDir(), "FileCache");
        FileCache cache = INSTANCES.get(dir.getPath());
        if (cache == null) {
            cache = new FileCache(dir);
            INSTANCES.put(dir.getPath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        // A String argument picks this overload over the Serializable one because it is more
        // specific, so strings are stored as plain UTF-8 text that getAsString reads back.
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // A value that cannot be serialized leaves any earlier file for the key untouched.
            return;
        }
        write(key, bytes.toByteArray());
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            // Also covers files written by put(String, String), which are not serialized objects.
            return null;
        }
    }

    public synchronized void remove(String key) {
        // The result of delete is ignored, so removing a missing key does nothing.
        new File(mDir, key).delete();
    }

    private synchronized void write(String key, byte[] data) {
        // The folder is created on first write; read and remove on a missing folder simply find no
        // file.
        mDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(mDir, key))) {
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        try (FileInputStream in = new FileInputStream(new File(mDir, key))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
