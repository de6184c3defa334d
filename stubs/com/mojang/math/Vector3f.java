// Stand-in for Minecraft's com.mojang.math.Vector3f: holds only what this mod calls.
package com.mojang.math;

public class Vector3f {

    public static final Vector3f f_122222_ = new Vector3f(-1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122226_ = new Vector3f(0.0F, 0.0F, -1.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);
    public static final Vector3f XP = f_122223_;
    public static final Vector3f YP = f_122225_;
    public static final Vector3f ZP = f_122227_;

    private float x;
    private float y;
    private float z;

    public Vector3f(net.minecraft.world.phys.Vec3 vec) { this((float) vec.f_82479_, (float) vec.f_82480_, (float) vec.f_82481_); }

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_122239_() {
        return x;
    }

    public float m_122260_() {
        return y;
    }

    public float m_122269_() {
        return z;
    }

    public void m_122261_(float factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    public void m_122253_(Vector3f other) {
        x += other.x;
        y += other.y;
        z += other.z;
    }

    public void m_122267_(Vector3f other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
    }

    public boolean m_122278_() {
        float length = x * x + y * y + z * z;
        if (length < 1.0E-5F) return false;
        // Scales by the exact 1 / sqrt of the squared length, while vanilla's version uses
        // Minecraft's fast approximate inverse square root, so the unit vectors can differ
        // slightly in their last digits.
        m_122261_((float) (1.0D / Math.sqrt(length)));
        return true;
    }

    public void m_122279_(Vector3f other) {
        float cx = y * other.z - z * other.y;
        float cy = z * other.x - x * other.z;
        float cz = x * other.y - y * other.x;
        x = cx;
        y = cy;
        z = cz;
    }

    public Vector3f m_122281_() {
        return new Vector3f(x, y, z);
    }

    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    public Quaternion rotationDegrees(float degrees) {
        return m_122240_(degrees);
    }

    public float x() {
        return m_122239_();
    }

    public float y() {
        return m_122260_();
    }

    public float z() {
        return m_122269_();
    }
}
