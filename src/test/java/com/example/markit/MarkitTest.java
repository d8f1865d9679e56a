/*
 * Tests the marker store and the render handler. Minecraft is a singleton and MarkerManager is
 * static, so reset clears all shared state before each test and then adds one red marker at a.
 */
package com.example.markit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent.Stage;

import org.joml.Vector3f;
import org.junit.Before;
import org.junit.Test;

public class MarkitTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private final List<VertexConsumer.Vertex> vertices = mc.m_91269_().m_110104_().vertices;
    private final List<Font.Label> labels = mc.f_91062_.labels;
    private final BlockPos a = new BlockPos(0, 64, 12);
    private final BlockPos b = new BlockPos(5, 70, -3);

    @Before
    public void reset() throws Exception {
        Example.load();
        MarkerManager.clearMarkers();
        vertices.clear();
        labels.clear();
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        MarkerManager.addMarker(a, ChatFormatting.RED);
    }

    private static List<BlockPos> active() {
        return MarkerManager.getActiveMarkers().stream().map(m -> m.pos).toList();
    }

    @Test
    public void thirdMarkerDropsTheOldestAndClearLeavesNone() {
        // Counting reset's a, this third marker pushes out the oldest; the gold a stays though it
        // repeats a's position.
        MarkerManager.addMarker(b, ChatFormatting.AQUA);
        MarkerManager.addMarker(a, ChatFormatting.GOLD);
        assertEquals(List.of(b, a), active());
        MarkerManager.clearMarkers();
        assertEquals(List.of(), active());
    }

    @Test
    public void markerOlderThanThirtySecondsExpires() throws Exception {
        MarkerManager.addMarker(b, ChatFormatting.AQUA);
        List<MarkerManager.Marker> markers = MarkerManager.getActiveMarkers();
        Field created = MarkerManager.Marker.class.getField("created");
        created.setAccessible(true);
        // a, at 30.5 s old, must expire while b, at 29.5 s old, stays; the half second on either
        // side is slack for the run.
        created.setLong(markers.get(0), System.currentTimeMillis() - 30_500);
        created.setLong(markers.get(1), System.currentTimeMillis() - 29_500);
        assertEquals(List.of(b), active());
    }

    @Test
    public void frameDrawsEachMarkerOnlyAtAfterParticlesInALoadedWorldAndRestoresDepth() throws Exception {
        MarkerManager.addMarker(b, ChatFormatting.AQUA);
        Vec3 origin = new Vec3(0, 0, 0);
        // First no player and no level, then a player but still no level: neither frame may draw.
        Example.fire(Stage.AFTER_PARTICLES);
        mc.f_91074_ = new Minecraft.LocalPlayer(origin);
        Example.fire(Stage.AFTER_PARTICLES);
        assertEquals(0, vertices.size() + labels.size());

        Example.loadWorld(origin, origin);
        for (Stage stage : Stage.values()) {
            Example.fire(stage);
            // The lists are never cleared here, so counts add up: AFTER_SKY gives 0;
            // AFTER_PARTICLES gives two markers of four vertices, 8, and 2 labels; AFTER_WEATHER
            // is still 8 and 2.
            int drawn = stage.compareTo(Stage.AFTER_PARTICLES) < 0 ? 0 : 2;
            assertEquals(stage.toString(), List.of(4 * drawn, drawn), List.of(vertices.size(), labels.size()));
        }
        // The buffer stub records RenderSystem.depthTest on flush, so false means it flushed with
        // depth testing off; both RenderSystem flags must be back on.
        assertTrue(RenderSystem.depthTest && RenderSystem.depthMask && !mc.m_91269_().m_110104_().depthTest);
    }

    @Test
    public void markerIsADotInItsColourAtItsBlockCentreWithItsDistanceUnder() throws Exception {
        // The eye is 12.9 blocks from the centre of a; the camera is behind and above it.
        Example.loadWorld(new Vec3(0.5, 64.5, -0.4), new Vec3(0.5, 66, -4));
        Example.fire(Stage.AFTER_PARTICLES);

        Vector3f centre = new Vector3f();
        for (VertexConsumer.Vertex v : vertices) {
            assertTrue(v.color().toString(), v.color().equals(1, 0x55 / 255f, 0x55 / 255f, 1));
            // Adding each corner over four gives the mean: a's centre (0.5, 64.5, 12.5) minus the
            // camera (0.5, 66, -4) is (0, -1.5, 16.5), unturned by the identity rotation.
            centre.add(v.pos().div(4, new Vector3f()));
        }
        assertTrue(centre.toString(), centre.equals(new Vector3f(0, -1.5f, 16.5f), 1e-4f));
        // 12.9 shows as 12m, so the distance loses its fraction; the stub font makes 12m 18 wide,
        // and x -9 centres it.
        assertEquals(List.of(new Font.Label("12m", -9, 0xFF5555)), labels);
    }
}
