/*
 * Extracts a zip archive by streaming each entry into a file under the target directory and
 * creating folders as needed. Both streams are closed in finally blocks even when an entry fails.
 */
package com.rendarix.nameartpicture.Barert;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Chcfuck {

    /**
     * Unpacks every entry of zip under targetDirectory, making the folders it needs.
     */
    public static void unzip(File zip, String targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zip));
        try {
            // One buffer is reused for every entry.
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            // getNextEntry moves to the next entry's data, and read returns -1 at the end of that
            // entry, so the inner loop copies exactly one file.
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Archives without separate directory entries still get their parent folders.
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    int count;
                    while ((count = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zis.close();
        }
    }
}
