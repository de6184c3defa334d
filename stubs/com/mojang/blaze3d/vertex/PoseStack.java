// Stand-in for Minecraft's com.mojang.blaze3d.vertex.PoseStack: holds only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose());
    }

    /**
     * Pushes a fresh Pose; Minecraft's PoseStack copies the top one.
     */
    public void m_85836_() {
        poses.addLast(new Pose());
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public Pose m_85850_() {
        return poses.getLast();
    }

    /**
     * Empty, like the two below; Minecraft's PoseStack applies these to the top pose.
     */
    public void m_85841_(float x, float y, float z) {
    }

    public void m_85837_(double x, double y, double z) {
    }

    public void m_85845_(Quaternion quaternion) {
    }

    public void pushPose() {
        m_85836_();
    }

    public void popPose() {
        m_85849_();
    }

    public void translate(double x, double y, double z) {
        m_85837_(x, y, z);
    }

    public void scale(float x, float y, float z) {
        m_85841_(x, y, z);
    }

    public void mulPose(Quaternion quaternion) {
        m_85845_(quaternion);
    }

    public static final class Pose {

        private final Matrix4f pose = new Matrix4f();
        private final Matrix3f normal = new Matrix3f();

        public Matrix4f m_85861_() {
            return pose;
        }

        public Matrix3f m_85864_() {
            return normal;
        }
    }
}
