// Stand-in for JEI's mezz.jei.api.constants.VanillaRecipeCategoryUid: holds only what this mod calls.
package mezz.jei.api.constants;

import net.minecraft.resources.ResourceLocation;

public final class VanillaRecipeCategoryUid {
	public static final ResourceLocation ANVIL = new ResourceLocation("minecraft", "anvil");

	private VanillaRecipeCategoryUid() {}
}
