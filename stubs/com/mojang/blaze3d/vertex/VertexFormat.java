// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexFormat: holds only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableList;

/**
 * Mode holds only QUADS in this stub, while the game's Mode also has line and triangle modes.
 */
public class VertexFormat {

    private final ImmutableList<VertexFormatElement> elements;
    private final int integerSize;

    public VertexFormat(ImmutableList<VertexFormatElement> elements, int integerSize) {
        this.elements = elements;
        this.integerSize = integerSize;
    }

    public ImmutableList<VertexFormatElement> m_86023_() {
        return elements;
    }

    public int m_86017_() {
        return integerSize;
    }

    public enum Mode {
        QUADS
    }
}
