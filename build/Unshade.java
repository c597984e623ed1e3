// Build tool: kotlin-android-extensions from the registry is built against kotlin-compiler-embeddable, whose
// IntelliJ classes live under org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain compiler.
// This rewrites that package back to com.intellij in the plugin jar so that the compiler can load it.
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Unshade {
    public static void main(String[] args) throws IOException {
        // Only map(String) is overridden. ASM's Remapper routes descriptors, signatures and type
        // names through it, so one prefix test covers them all.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Example: org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement, while other org/jetbrains/kotlin names are left as
                // they are.
                return name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        int count = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flags 0 recompute nothing. Renaming does not change stack sizes or locals,
                    // so the frames that were read are written back renamed.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                    count++;
                }
                // Every entry keeps its name and bytes apart from class contents. A fresh ZipEntry
                // drops the source entry's time and extra fields.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        System.out.println("Unshade: rewrote " + count + " classes -> " + args[1]);
    }
}
