// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem: holds only what this mod calls; its durability comes from the material.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	protected final EquipmentSlot f_40377_;
	protected final ArmorMaterial f_40379_;

	public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
		super(properties.m_41499_(material.m_7366_(slot)));
		this.f_40377_ = slot;
		this.f_40379_ = material;
	}

	public EquipmentSlot m_40402_() { return f_40377_; }
}
