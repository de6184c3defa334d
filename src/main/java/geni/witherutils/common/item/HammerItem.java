package geni.witherutils.common.item;

import javax.annotation.Nullable;

import geni.witherutils.common.util.UtilItemStack;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * The hammer: a block broken with it falls back apart into the ingredients of the crafting recipe
 * that makes it (with the configured chance), after which the hammer rests for {@link #COOLDOWN}
 * ticks. It is also what hits the wither anvil.
 */
public class HammerItem extends Item {

	public static final int COOLDOWN = 20;

	public HammerItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * The first crafting recipe whose result is a single one of the stack's item and that has
	 * ingredients; null when there is none.
	 */
	@Nullable
	public Recipe<?> findMatchingRecipe(Level level, ItemStack stack) {
		if (stack.m_41619_())
			return null;
		for (Recipe<?> recipe : level.m_7465_().m_44013_(RecipeType.f_44107_)) {
			if (recipe.m_8043_().m_41720_() == stack.m_41720_() && recipe.m_8043_().m_41613_() == 1 && recipe.m_7527_().stream().anyMatch(ing -> !ing.m_43947_()))
				return recipe;
		}
		return null;
	}

	/**
	 * Rolls the configured uncraft chance; on success drops one item of each ingredient of the
	 * recipe at pos and returns true.
	 */
	public boolean uncraftRecipe(Level level, BlockPos pos, Recipe<?> recipe) {
		if (level.f_46441_.nextDouble() >= ConfigHandler.COMMON.uncrafthammerchance.get())
			return false;
		for (Ingredient ingredient : recipe.m_7527_()) {
			ItemStack[] stacks = ingredient.m_43908_();
			if (stacks.length > 0)
				UtilItemStack.drop(level, pos, new ItemStack(stacks[0].m_41720_()));
		}
		return true;
	}

	/**
	 * The smash after an uncraft: the block goes without its own drop, the hammer sounds and wears
	 * one point, and it goes on cooldown.
	 */
	public void hammerSmash(Level level, Player player, BlockPos pos, Recipe<?> recipe) {
		level.m_7471_(pos, false);
		level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, SoundRegistry.HAMMERHIT.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
		if (level instanceof ServerLevel server)
			server.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 8, 0.3, 0.3, 0.3, 0.0);
		UtilItemStack.damageItem(player, player.m_21205_());
		player.m_36335_().m_41524_(this, COOLDOWN);
	}
}
