// Stand-in for Minecraft's net.minecraft.data.HashCache: the generator's file cache (the stand-in always writes).
package net.minecraft.data;

public class HashCache {
}
