// Stand-in of the host (Minecraft with Forge): the client that starts the mod as Forge does and runs typed commands.
package stub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class Client {
    private static final String USAGE = "commands: depth D, size W H, brew N, quit";

    private static Minecraft mc;

    public static void start(String modClass) throws Exception {
        mc = new Minecraft();
    }

    public static String exec(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            return run(a) + "\n";
        } catch (RuntimeException | InterruptedException exception) {
            return exception + "\n" + USAGE + "\n";
        }
    }

    private static String run(String[] a) throws InterruptedException {
        switch (a[0] + " " + a.length) {
            case "depth 2" -> mc.m_91385_().fillDepth(Float.parseFloat(a[1]));
            case "size 3" -> { mc.window.setSize(Integer.parseInt(a[1]), Integer.parseInt(a[2])); mc.m_91385_().m_83941_(Integer.parseInt(a[1]), Integer.parseInt(a[2]), false); }
            case "brew 2" -> { return brew(Integer.parseInt(a[1])); }
            default -> { return USAGE; }
        }
        return "ok";
    }

    // N threads call addRecipe at once, each with a recipe of its own.
    private static String brew(int threads) throws InterruptedException {
        List<Boolean> results = new ArrayList<>();
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> started = new ArrayList<>();
        for (int i = 0; i < threads; i++) {
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                    boolean added = BrewingRecipeRegistry.addRecipe(new IBrewingRecipe() {});
                    synchronized (results) { results.add(added); }
                } catch (InterruptedException exception) {
                    Thread.currentThread().interrupt();
                }
            });
            thread.start();
            started.add(thread);
        }
        start.countDown();
        for (Thread thread : started) thread.join();
        return "results " + results + " size " + BrewingRecipeRegistry.getRecipes().size();
    }
}
