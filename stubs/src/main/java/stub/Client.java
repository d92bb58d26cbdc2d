// Stand-in (Minecraft with Forge): the client that starts the mod as Forge does and runs typed commands.
package stub;

import com.pribenia.endinglib.client.ClientContext;
import com.pribenia.endinglib.common.init.ModMenus;
import com.pribenia.endinglib.util.time.*;

import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import static org.lwjgl.opengl.GL11.*;

public class Client {
    private static final String USAGE = "commands: sneak on|off, tick, frame PARTIAL, reload, depth D, size W H, brew N, timestop on|off, pause on|off, time, wait MS, open TITLE, close, animation, quit";

    private static Minecraft mc;

    public static void start(String modClass) throws Exception {
        mc = new Minecraft();
        Class.forName(modClass).getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        mc.resourceManager.reload();
        mc.f_91074_ = new LocalPlayer();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("quit"); ) System.out.println(exec(line.trim().split("\\s+")));
        System.exit(0);
    }

    private static String exec(String[] a) {
        try {
            switch (a[0] + " " + a.length) {
                case "sneak 2" -> mc.f_91074_.shiftKeyDown = a[1].equals("on");
                // Posts one event per command, unlike the game, which posts a START and an END
                // ClientTickEvent on every tick.
                case "tick 1" -> MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
                case "frame 2" -> { return frame(Float.parseFloat(a[1])); }
                case "reload 1" -> mc.resourceManager.reload();
                case "depth 2" -> mc.m_91385_().fillDepth(Float.parseFloat(a[1]));
                case "size 3" -> {
                    mc.window.setSize(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                    mc.m_91385_().m_83941_(Integer.parseInt(a[1]), Integer.parseInt(a[2]), false);
                }
                case "brew 2" -> {
                    List<Boolean> results = IntStream.range(0, Integer.parseInt(a[1])).parallel().mapToObj(i -> BrewingRecipeRegistry.addRecipe(new IBrewingRecipe() {})).toList();
                    return "results " + results + " size " + BrewingRecipeRegistry.getRecipes().size();
                }
                case "timestop 2" -> TimeStopUtils.isTimeStop = ClientContext.isTimeStop_andSameDimension = a[1].equals("on");
                case "pause 2" -> mc.paused = a[1].equals("on");
                case "time 1" -> { return "count " + TimeContext.Client.count + " glfw " + TimeContext.Client.timeStopGLFW + " modify " + TimeContext.Both.timeStopModifyMillis; }
                case "wait 2" -> Thread.sleep(Long.parseLong(a[1]));
                case "open 2" -> {
                    var inventory = new Inventory();
                    var screen = MenuScreens.SCREENS.get(ModMenus.OTHER_PLAYER_INV_MENU.get()).create(ModMenus.OTHER_PLAYER_INV_MENU.get().factory.apply(1, inventory), inventory, new Component(a[1]));
                    mc.f_91080_ = screen;
                    return screen.getClass().getSimpleName() + " " + screen.title.text();
                }
                case "close 1" -> mc.f_91080_ = null;
                case "animation 1" -> { return "layers " + mc.f_91074_.layers; }
                default -> { return USAGE; }
            }
            return "ok";
        } catch (Exception exception) {
            return exception + "\n" + USAGE;
        }
    }

    private static String frame(float partialTick) {
        PostChain.PROCESSED.clear();
        // A frame is drawn only when this command is run, unlike the game, which posts
        // RenderGuiEvent.Post once for every frame it renders.
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(partialTick));
        StringBuilder out = new StringBuilder("frame " + partialTick);
        for (PostChain chain : PostChain.PROCESSED) {
            out.append("\nchain " + chain.location + " processed " + chain.processed + " size " + chain.size);
            for (PostPass pass : chain.f_110009_) {
                var effect = pass.m_110074_();
                out.append("\n  pass " + effect.name);
                effect.uniforms.forEach((name, uniform) -> out.append(" " + name + "=" + uniform.value));
                effect.samplers.forEach((name, texture) -> out.append(" " + name + "=texture " + texture.getAsInt() + " centre " + centre(texture.getAsInt())));
            }
        }
        return out.toString();
    }

    private static float centre(int texture) {
        glBindTexture(GL_TEXTURE_2D, texture);
        int width = glGetTexLevelParameteri(GL_TEXTURE_2D, 0, GL_TEXTURE_WIDTH);
        float[] pixels = new float[width * glGetTexLevelParameteri(GL_TEXTURE_2D, 0, GL_TEXTURE_HEIGHT)];
        glGetTexImage(GL_TEXTURE_2D, 0, GL_RED, GL_FLOAT, pixels);
        return pixels[pixels.length / 2 + width / 2];
    }
}
