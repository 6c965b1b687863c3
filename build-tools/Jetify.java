import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Build step: rewrites support-library references in a jar to AndroidX, as Gradle's Jetifier does
 * for an app. SmartRefreshLayout's jars on Maven Central still name android.support classes.
 * Usage: java -cp <jetifier-processor and its dependencies> Jetify.java in.jar out.jar [in.jar out.jar ...]
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // Kotlin's default arguments are reached through its synthetic $default methods: every
        // optional argument keeps its default (mask bits 1 to 6, then bits 1 and 2).
        Method create = Processor.Companion.getClass().getMethod("createProcessor3$default",
                Processor.Companion.getClass(), Config.class, boolean.class, boolean.class, boolean.class,
                boolean.class, boolean.class, String.class, int.class, Object.class);
        Processor processor = (Processor) create.invoke(null, Processor.Companion, config,
                false, false, false, false, false, null, 0x7E, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Method transform = Processor.class.getMethod("transform2$default", Processor.class, Set.class,
                boolean.class, boolean.class, int.class, Object.class);
        transform.invoke(null, processor, files, false, false, 0x6, null);
    }
}
