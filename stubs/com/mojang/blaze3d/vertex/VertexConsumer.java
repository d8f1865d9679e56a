// Stand-in for the game's VertexConsumer, not its code: it records each finished vertex.
package com.mojang.blaze3d.vertex;

import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class VertexConsumer {
    public record Vertex(Vector3f pos, Vector4f color) {
    }

    private final List<Vertex> finished;
    private Vector3f pos;
    private Vector4f color;

    public VertexConsumer(List<Vertex> finished) {
        this.finished = finished;
    }

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        pos = pose.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        color = new Vector4f(red, green, blue, alpha);
        return this;
    }

    /**
     * UV, overlay, light and normal are dropped here, while the game's consumers write them into
     * each vertex.
     */
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_252939_(Matrix3f normalPose, float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        finished.add(new Vertex(pos, color));
    }
}
