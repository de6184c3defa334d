// Stand-in for Minecraft's com.mojang.math.Matrix3f: holds only what this mod calls.
package com.mojang.math;

public class Matrix3f {
}
