package stub;

// Runs the start in a child JVM (Mixin boots once a JVM), feeds it the commands, returns what it printed.
public final class Start {
    public static String run(String... commands) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "stub.Launcher",
                "--mixin", "endinglib.mixins.json", "com.pribenia.endinglib.EndingLibrary").redirectErrorStream(true).start();
        process.getOutputStream().write((String.join("\n", commands) + "\nquit\n").getBytes());
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes());
    }
}
