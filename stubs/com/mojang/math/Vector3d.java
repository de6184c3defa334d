// Stand-in for Mojang's com.mojang.math.Vector3d: holds only what this mod calls.
package com.mojang.math;

public class Vector3d {}
