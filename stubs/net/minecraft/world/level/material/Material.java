// Stand-in for Minecraft's net.minecraft.world.level.material.Material: holds only what this mod calls.
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76296_ = new Material(false, true, true);
	public static final Material f_76278_ = new Material(false, false, false);
	public static final Material f_76279_ = new Material(false, false, false);
	public static final Material f_76300_ = new Material(false, true, false);
	public static final Material f_76305_ = new Material(true, true, true);
	public static final Material f_76320_ = new Material(false, false, false);
	public static final Material f_76274_ = new Material(false, false, false);

	private final boolean liquid;
	private final boolean replaceable;
	private final boolean nonSolid;

	/**
	 * Takes only three flags, unlike Minecraft's Material, which also carries a colour,
	 * flammability and a push reaction.
	 */
	public Material(boolean liquid, boolean nonSolid, boolean replaceable) {
		this.liquid = liquid;
		this.nonSolid = nonSolid;
		this.replaceable = replaceable;
	}

	public boolean m_76332_() { return liquid; }
	public boolean m_76336_() { return replaceable; }
	public boolean m_76333_() { return !nonSolid; }
	public boolean m_76334_() { return !nonSolid && this != f_76296_; }
}
