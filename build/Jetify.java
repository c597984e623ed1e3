// Build tool: ARouter 1.5.2 is built against the support library (it hands a routed fragment the route's extras only
// when it is an android.support.v4.app.Fragment, and starts activities through the support ActivityCompat). An
// AndroidX build runs Jetifier over such a library; this runs the served Jetifier over the exploded ARouter
// classes.jar, in place, so that it tests and calls the AndroidX classes the app uses. SmartRefreshLayout 2.0.6 too
// (its layout implements the support NestedScrollingParent). Each argument is one classes.jar.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // Arguments are handled one at a time, and an exception stops the loop, so jars after the
        // failing one are left as they were.
        for (String arg : args) {
        File jar = new File(arg);
        // Each directory uses one fixed output name. Each output is moved onto its jar before the
        // next argument, so two jars in one directory do not collide.
        File out = new File(jar.getParentFile(), "classes-jetified.jar");
        // entries dated now, so that they replace the unjetified classes an earlier build unpacked
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
            false, false, false, false, false, null, TimestampsPolicy.Companion.getNOW());
        // The original jar is replaced only after this returns, so a failure here leaves it
        // unchanged.
        processor.transform2(Collections.singleton(new FileMapping(jar, out)), true, false);
        // REPLACE_EXISTING is needed because the input jar still exists; without it Files.move
        // throws FileAlreadyExistsException.
        Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println("Jetify: " + jar);
        }
    }
}
