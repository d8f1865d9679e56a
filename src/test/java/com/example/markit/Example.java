/*
 * Plays loader and game for the mod. load checks the manifest, builds the mod class and gathers
 * its client event handlers. loadWorld fills the shared Minecraft instance with a level, player
 * and camera, and fire gives each gathered handler a new event. load must come before fire, and
 * MarkitTest shares the handler list.
 */
package com.example.markit;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent.Stage;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

/** The README's example: does the loader's part and the game's, then prints one frame. */
public class Example {
    private static final Minecraft mc = Minecraft.m_91087_();
    private static final List<Method> handlers = new ArrayList<>();

    static void load() throws Exception {
        String modId = MarkIt.class.getAnnotation(Mod.class).value();
        if (!Files.readString(Path.of(Example.class.getResource("/META-INF/mods.toml").toURI()))
                .contains("modId=\"" + modId + "\"")) {
            throw new IllegalStateException("mods.toml lacks " + modId);
        }
        MarkIt.class.getConstructor().newInstance();
        // Cleared because MarkitTest calls load before every test; without it each handler would
        // be listed once more per test and fire would run it repeatedly.
        handlers.clear();
        Path root = Path.of(MarkIt.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            // A path relative to the classes root, such as com/example/markit/MarkIt.class,
            // becomes com.example.markit.MarkIt; forName also runs the class's static
            // initialisers.
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
            Mod.EventBusSubscriber on = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (on != null && on.modid().equals(modId) && List.of(on.value()).contains(Dist.CLIENT)) {
                // getMethods gives public methods only, so a non-public handler is not gathered.
                List.of(type.getMethods()).stream().filter(m -> m.isAnnotationPresent(SubscribeEvent.class)).forEach(handlers::add);
            }
        }
    }

    static void loadWorld(Vec3 eye, Vec3 camera) {
        mc.f_91073_ = new Minecraft.ClientLevel();
        mc.f_91074_ = new Minecraft.LocalPlayer(eye);
        mc.f_91063_.camera = new Minecraft.Camera(camera, new Quaternionf());
    }

    static void fire(Stage stage) throws Exception {
        for (Method handler : handlers) {
            // With a null receiver each handler has to be static; a new PoseStack per call keeps
            // one handler's transforms from reaching the next.
            handler.invoke(null, new RenderLevelStageEvent(stage, new PoseStack()));
        }
    }

    public static void main(String[] args) throws Exception {
        // mvn -q turns slf4j-simple down to errors in the JVM that it shares.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        System.setProperty("joml.format", "false");
        load();
        Vec3 eye = new Vec3(0.5, 65.62, 0.5);
        loadWorld(eye, eye);
        // Arguments come as a colour name and three coordinates, or clear: RED 0 64 12 clear adds
        // a red marker at (0, 64, 12) and then removes it.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("clear")) {
                MarkerManager.clearMarkers();
            } else {
                MarkerManager.addMarker(new BlockPos(Integer.parseInt(args[i + 1]), Integer.parseInt(args[i + 2]),
                        Integer.parseInt(args[i + 3])), ChatFormatting.valueOf(args[i]));
                // Skips the three coordinates; the loop's i++ then moves to the next token.
                i += 3;
            }
        }
        for (Stage stage : Stage.values()) {
            fire(stage);
        }
        mc.m_91269_().m_110104_().vertices.forEach(System.out::println);
        mc.f_91062_.labels.forEach(l -> System.out.printf("label %s at x %.1f colour %06X%n", l.text(), l.x(), l.color()));
    }
}
