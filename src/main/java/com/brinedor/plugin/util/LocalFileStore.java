/*
 * Reads and writes whole text files by name in the app's private files folder. Contents are
 * encoded as UTF-8 bytes on the way in and decoded from them on the way out.
 */
package com.brinedor.plugin.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Text files in the app's private files folder, in UTF-8.
 */
public class LocalFileStore {

    private final Context context;

    public LocalFileStore(Context context) {
        this.context = context;
    }

    /**
     * Collects the file in 8 KB chunks and decodes it once at the end, so a multibyte character
     * split across two chunks still decodes correctly; a missing file makes openFileInput throw
     * FileNotFoundException, which is an IOException.
     */
    public String readFile(String name) throws IOException {
        try (InputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
     */
    public void writeFile(String name, String content) throws IOException {
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(content.getBytes("UTF-8"));
        }
    }
}
