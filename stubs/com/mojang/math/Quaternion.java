// Stand-in for Minecraft's com.mojang.math.Quaternion: holds only what this mod calls.
package com.mojang.math;

public class Quaternion {

    private final float i;
    private final float j;
    private final float k;
    private final float r;

    /** From rotations about x, y and z, in that order. */
    public Quaternion(float x, float y, float z, boolean degrees) {
        if (degrees) {
            x *= (float) Math.PI / 180.0F;
            y *= (float) Math.PI / 180.0F;
            z *= (float) Math.PI / 180.0F;
        }
        float sx = (float) Math.sin(0.5F * x), cx = (float) Math.cos(0.5F * x);
        float sy = (float) Math.sin(0.5F * y), cy = (float) Math.cos(0.5F * y);
        float sz = (float) Math.sin(0.5F * z), cz = (float) Math.cos(0.5F * z);
        this.i = sx * cy * cz + cx * sy * sz;
        this.j = cx * sy * cz - sx * cy * sz;
        this.k = sx * sy * cz + cx * cy * sz;
        this.r = cx * cy * cz - sx * sy * sz;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) {
            angle *= (float) Math.PI / 180.0F;
        }
        float s = (float) Math.sin(angle / 2.0F);
        this.i = axis.m_122239_() * s;
        this.j = axis.m_122260_() * s;
        this.k = axis.m_122269_() * s;
        this.r = (float) Math.cos(angle / 2.0F);
    }
}
