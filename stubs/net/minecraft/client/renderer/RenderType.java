// Stand-in for the game's RenderType, not its code: the texture must be on the classpath.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public static RenderType m_110473_(ResourceLocation texture) {
        String path = "assets/" + texture.namespace() + "/" + texture.path();
        // The game does not fail here on a missing texture.
        if (RenderType.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture: " + path);
        }
        return new RenderType();
    }
}
