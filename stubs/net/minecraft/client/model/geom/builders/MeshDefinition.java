// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.MeshDefinition: holds only what this mod calls.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition();

	public PartDefinition m_171576_() { return root; }
}
