// Stand-in for the game's MultiBufferSource, not its code: the buffer records what is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<VertexConsumer.Vertex> vertices = new ArrayList<>();
        public boolean depthTest = true;

        public VertexConsumer m_6299_(RenderType type) {
            return new VertexConsumer(vertices);
        }

        /**
         * Only notes the depth test; the game draws here.
         */
        public void m_109911_() {
            depthTest = com.mojang.blaze3d.systems.RenderSystem.depthTest;
        }
    }
}
