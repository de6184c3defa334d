package geni.witherutils.common.base;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

/**
 * A held item or a looked-at block that draws its own overlay on the game screen.
 */
public interface IHudDisplay {

	void displayHud(PoseStack pose, Minecraft minecraft, Player player, ItemStack stack, HitResult hit, Window window);
}
