// Stand-in for Minecraft's com.mojang.math.Vector3f: holds only what this mod calls.
package com.mojang.math;

public class Vector3f {

    public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);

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

    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }
}
