// Stand-in for the game's Font, not its code: it records each text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

public class Font {
    public enum DisplayMode { NORMAL }

    public record Label(String text, float x, int color) {
    }

    public final List<Label> labels = new ArrayList<>();

    public int m_92895_(String text) {
        // Fixed six per character, unlike the game's per-glyph widths.
        return text.length() * 6;
    }

    public void m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
            MultiBufferSource buffer, DisplayMode mode, int background, int light) {
        labels.add(new Label(text, x, color));
    }
}
