/*
 * Runs on the client once per frame, at the after-particles stage of level rendering. It draws
 * every marker that has not expired through RenderMarker, with depth testing and depth writes
 * turned off so markers show through blocks. Each marker's block centre is made camera-relative
 * before drawing. The shared buffer is flushed while depth is still off, then depth state is
 * restored.
 */
package com.example.markit;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "markit", value = Dist.CLIENT)
public class RenderEvents {
    private static final Minecraft mc = Minecraft.m_91087_();
    private static final Logger LOGGER = LoggerFactory.getLogger(RenderEvents.class);

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        // The event fires for several stages per frame; this early return makes markers draw only
        // once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }

        // Returning here, before the depth settings change, means nothing needs restoring when
        // there is no player or level.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        PoseStack stack = event.getPoseStack();
        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();
        Vec3 camPos = mc.f_91063_.m_109153_().m_90583_();

        // Убираем ограничение глубины
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        // getActiveMarkers also deletes expired markers, so expiry takes effect through this
        // per-frame call.
        for (MarkerManager.Marker marker : MarkerManager.getActiveMarkers()) {
            Vec3 markerCenter = Vec3.m_82512_(marker.pos);
            Vec3 renderPos = markerCenter.m_82546_(camPos);
            // The colour goes to RenderMarker as an int, which it splits into red, green and blue
            // bytes.
            RenderMarker.render(stack, renderPos, buffer, marker.color.m_126665_());
        }
        // Draw now, while depth is still off.
        buffer.m_109911_();

        // Возвращаем настройки OpenGL
        RenderSystem.depthMask(true);
        // This must follow the flush: restoring depth before it would let blocks hide the markers,
        // and skipping it would leave the rest of the frame without depth testing.
        RenderSystem.enableDepthTest();
    }
}
