package stub;

import java.io.File;
import java.nio.charset.StandardCharsets;

// Runs the start in a child JVM (Mixin boots once a JVM), feeds it the commands, returns what it printed.
public final class Start {
    public static String run(String... commands) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "stub.Launcher",
                "--mixin", "endinglib.mixins.json", "com.pribenia.endinglib.EndingLibrary").redirectErrorStream(true).start();
        process.getOutputStream().write((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }
}
