// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: holds only what this mod calls.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
