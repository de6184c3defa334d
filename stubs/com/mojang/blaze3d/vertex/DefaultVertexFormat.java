// Stand-in for Minecraft's com.mojang.blaze3d.vertex.DefaultVertexFormat: holds only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableList;

public class DefaultVertexFormat {

    private static final VertexFormatElement POSITION = new VertexFormatElement(0, VertexFormatElement.Usage.POSITION, 12);

    /**
     * Every format holds only a position element; most of Minecraft's also carry colour, texture
     * or normal.
     */
    public static final VertexFormat f_85811_ = new VertexFormat(ImmutableList.of(POSITION), 8);
    public static final VertexFormat f_85812_ = new VertexFormat(ImmutableList.of(POSITION), 9);
    public static final VertexFormat f_85815_ = new VertexFormat(ImmutableList.of(POSITION), 4);
    public static final VertexFormat f_85819_ = new VertexFormat(ImmutableList.of(POSITION), 6);
}
