// Stand-in for the game's client and the parts the mod reaches, not its code.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Font f_91062_ = new Font();
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource());

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public record LocalPlayer(Vec3 eye) {
        /**
         * partialTick is ignored and the stored eye returned, whereas the game's player
         * interpolates its eye by it.
         */
        public Vec3 m_20299_(float partialTick) {
            return eye;
        }
    }

    public static class ClientLevel {
    }

    public static class GameRenderer {
        public Camera camera;

        public Camera m_109153_() {
            return camera;
        }
    }

    public record Camera(Vec3 m_90583_, Quaternionf m_253121_) {
    }

    public record RenderBuffers(MultiBufferSource.BufferSource m_110104_) {
    }
}
