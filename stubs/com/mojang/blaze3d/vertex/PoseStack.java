// Stand-in for the game's PoseStack, not its code; the matrix work is JOML's.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
    }

    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    public void m_85836_() {
        // Shares rather than copies the normal matrix, which no transform here updates, unlike the
        // game's PoseStack.
        poses.push(new Pose(new Matrix4f(m_85850_().m_252922_()), m_85850_().m_252943_()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().m_252922_().translate((float) x, (float) y, (float) z);
    }

    public void m_252781_(Quaternionf rotation) {
        m_85850_().m_252922_().rotate(rotation);
    }

    public void m_85841_(float x, float y, float z) {
        m_85850_().m_252922_().scale(x, y, z);
    }

    public Pose m_85850_() {
        return poses.peek();
    }
}
