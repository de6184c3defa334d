// Stand-in for Minecraft's com.mojang.math.Matrix4f: holds only what this mod calls.
package com.mojang.math;

public class Matrix4f {
}
