/*
 * Draws one marker into the caller's buffer as a textured square turned toward the camera, with a
 * label below it giving the player's distance in whole metres. The caller passes a camera-relative
 * position, so the camera position is combined with it again to measure the distance. The dot and
 * the label are each set up and closed on the pose stack separately, so the dot's scale does not
 * carry over to the label. Vertices are only queued here; RenderEvents flushes them.
 */
package com.example.markit;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public class RenderMarker {
    private static final Minecraft mc = Minecraft.m_91087_();
    private static final ResourceLocation DOT_TEXTURE = ResourceLocation.fromNamespaceAndPath("markit", "textures/misc/marker_dot.png");

    public static void render(PoseStack stack, Vec3 pos, MultiBufferSource buffer, int color) {
        // Repeats the caller's check so that calling render on its own cannot reach the null
        // player field.
        if (mc.f_91074_ == null) return;

        double distance = mc.f_91074_.m_20299_(1f).m_82554_(pos.m_82549_(mc.f_91063_.m_109153_().m_90583_()));
        // Combined with halfSize 0.5, the quad spans 1 unit scaled by 0.5, i.e. half a block wide.
        float dotScale = 0.5f;

        stack.m_85836_();

        // Позиционирование метки
        stack.m_85837_(pos.f_82479_, pos.f_82480_, pos.f_82481_);

        // Устанавливаем вращение так, чтобы текстура всегда была направлена к камере
        stack.m_252781_(mc.f_91063_.m_109153_().m_253121_());

        // Масштаб метки
        stack.m_85841_(dotScale, dotScale, dotScale);

        // Разбираем цвет на компоненты RGB
        float red = ((color >> 16) & 0xFF) / 255f;
        // Example: color 0xFF5555 gives red 255/255 = 1.0, and green and blue 85/255 ≈ 0.333.
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = (color & 0xFF) / 255f;
        // The top byte of color is never read, so the dot is always opaque.
        float alpha = 1f;  // Полная непрозрачность

        VertexConsumer builder = buffer.m_6299_(RenderType.m_110473_(DOT_TEXTURE));

        // Половина стороны квадрата с текстурой
        float halfSize = 0.5f;

        // Четыре вершины квадрата с координатами текстуры
        builder.m_252986_(stack.m_85850_().m_252922_(), -halfSize, -halfSize, 0f)
                .m_85950_(red, green, blue, alpha)
                .m_7421_(0f, 1f)
                .m_86008_(0)
                .m_85969_(240)
                .m_252939_(stack.m_85850_().m_252943_(), 0f, 1f, 0f)
                .m_5752_();

        // The corners run bottom-left, top-left, top-right, bottom-right, and v is 1 at the bottom
        // and 0 at the top, which keeps the texture upright.
        builder.m_252986_(stack.m_85850_().m_252922_(), -halfSize, halfSize, 0f)
                .m_85950_(red, green, blue, alpha)
                .m_7421_(0f, 0f)
                .m_86008_(0)
                .m_85969_(240)
                .m_252939_(stack.m_85850_().m_252943_(), 0f, 1f, 0f)
                .m_5752_();

        builder.m_252986_(stack.m_85850_().m_252922_(), halfSize, halfSize, 0f)
                .m_85950_(red, green, blue, alpha)
                .m_7421_(1f, 0f)
                .m_86008_(0)
                .m_85969_(240)
                .m_252939_(stack.m_85850_().m_252943_(), 0f, 1f, 0f)
                .m_5752_();

        builder.m_252986_(stack.m_85850_().m_252922_(), halfSize, -halfSize, 0f)
                .m_85950_(red, green, blue, alpha)
                .m_7421_(1f, 1f)
                .m_86008_(0)
                .m_85969_(240)
                .m_252939_(stack.m_85850_().m_252943_(), 0f, 1f, 0f)
                .m_5752_();

        stack.m_85849_();

        // Текст с дистанцией
        stack.m_85836_();
        // The 0.3 is applied before rotation and scaling, so it is measured in blocks along world
        // Y.
        stack.m_85837_(pos.f_82479_, pos.f_82480_ - 0.3, pos.f_82481_); // Опускаем текст ниже
        stack.m_252781_(mc.f_91063_.m_109153_().m_253121_());

        // The negative x and y scale flips the text the right way up and facing the camera; each
        // font unit becomes 0.02 blocks.
        float textScale = -0.02f;
        stack.m_85841_(textScale, textScale, 0.02f);

        Font font = mc.f_91062_;
        // The int cast truncates, so a distance of 12.9 shows as "12m".
        String text = (int) distance + "m";

        // Starting at minus half the text width centres the label; integer division turns a width
        // of 25 into -12.
        font.m_271703_(
                text,
                -font.m_92895_(text) / 2,
                0f,
                color,
                true,
                stack.m_85850_().m_252922_(),
                buffer,
                Font.DisplayMode.NORMAL,
                0,
                240
        );

        // Closes the label's transforms so the next marker's render starts from the caller's pose.
        stack.m_85849_();
    }
}
