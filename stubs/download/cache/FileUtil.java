// Stand-in: a missing part of the live SDK demo's download manager (outside code), written from its callers in download/cache.
package download.cache;

import java.io.File;

public class FileUtil {
    /** The folder a downloaded archive is unpacked into: beside it, named as it without its extension. */
    public static String getOutputPath(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return new File(file.getParentFile(), dot > 0 ? name.substring(0, dot) : name + "_files").getPath();
    }
}
