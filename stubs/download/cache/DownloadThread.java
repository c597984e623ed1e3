// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded archive into its output folder on its own thread ([thread]), then tells its listener.
 */
public class DownloadThread {
    public interface DownloadThreadListener {
        void onSuccess();

        void onError(int errorCode, String msg);
    }

    public final Thread thread;

    public DownloadThread(DownloadThreadListener listener, File file, String outputPath) {
        thread = new Thread(() -> {
            try {
                unzip(file, new File(outputPath));
                listener.onSuccess();
            } catch (IOException e) {
                listener.onError(5, e.getMessage());
            }
        }, "DownloadThread");
    }

    public void start() {
        thread.start();
    }

    private static void unzip(File file, File folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (Thread.currentThread().isInterrupted()) {
                    throw new IOException("interrupted");
                }
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
