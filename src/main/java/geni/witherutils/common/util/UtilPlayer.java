package geni.witherutils.common.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Views of a player's inventory.
 */
public class UtilPlayer {

	/**
	 * Every stack the player carries: main inventory and hotbar, armour, then the off hand.
	 */
	public static List<ItemStack> invStacks(Player player) {
		Inventory inventory = player.m_150109_();
		List<ItemStack> stacks = new ArrayList<>(inventory.f_35974_);
		stacks.addAll(inventory.f_35975_);
		stacks.addAll(inventory.f_35976_);
		return stacks;
	}

	/**
	 * The worn armour stacks, feet first, empty slots left out.
	 */
	public static List<ItemStack> invArmorStacks(Player player) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemStack stack : player.m_150109_().f_35975_) {
			if (!stack.m_41619_())
				stacks.add(stack);
		}
		return stacks;
	}

	/**
	 * All the experience points the player holds: those of the levels reached plus the progress
	 * into the next one.
	 */
	public static double getExpTotal(Player player) {
		int level = player.f_36078_;
		double points;
		if (level <= 16)
			points = level * level + 6.0 * level;
		else if (level <= 31)
			points = 2.5 * level * level - 40.5 * level + 360.0;
		else
			points = 4.5 * level * level - 162.5 * level + 2220.0;
		return points + player.f_36080_ * player.m_36323_();
	}

	/**
	 * The vanilla shield test: the player holds a shield up and the source of the damage (the
	 * entity behind it) lies in front of where the player looks.
	 */
	public static boolean canBlockDamageSource(Player player, DamageSource source) {
		Entity attacker = source.m_7639_();
		if (!player.m_21254_() || attacker == null)
			return false;
		Vec3 toPlayer = player.m_20182_().m_82546_(attacker.m_20182_()).m_82541_();
		Vec3 look = player.m_20252_(1.0F);
		return toPlayer.f_82479_ * look.f_82479_ + toPlayer.f_82481_ * look.f_82481_ < 0.0D;
	}
}
