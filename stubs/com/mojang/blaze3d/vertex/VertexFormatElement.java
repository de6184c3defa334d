// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexFormatElement: holds only what this mod calls.
package com.mojang.blaze3d.vertex;

public class VertexFormatElement {

    private final int index;
    private final Usage usage;
    private final int byteSize;

    public VertexFormatElement(int index, Usage usage, int byteSize) {
        this.index = index;
        this.usage = usage;
        this.byteSize = byteSize;
    }

    public int m_86049_() {
        return index;
    }

    public Usage m_86048_() {
        return usage;
    }

    public int m_86050_() {
        return byteSize;
    }

    /**
     * Usage holds only POSITION in this stub; the game's Usage also has normal, colour, UV,
     * padding and generic.
     */
    public enum Usage {
        POSITION
    }
}
