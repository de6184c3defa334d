package geni.witherutils.common.enchant;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Base of the mod's equipment enchantments. When a living entity is attacked, every such
 * enchantment it wears or holds is told so once, with its highest level over the equipment.
 */
@Mod.EventBusSubscriber(modid = "witherutils")
public abstract class WitherEquipEnchantment extends Enchantment {

	/**
	 * The kind of equipment the enchantment is made for.
	 */
	public enum Type {
		ITEM, ARMOR, SHIELD
	}

	private final Type type;

	protected WitherEquipEnchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots, Type type) {
		super(rarity, category, slots);
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	/**
	 * Called when the user is attacked; chance is the enchantment's level.
	 */
	public abstract void onUserAttacked(LivingEntity user, Entity attacker, float amount, int chance);

	@SubscribeEvent
	public static void onLivingAttack(LivingAttackEvent event) {
		LivingEntity user = event.getEntityLiving();
		Map<WitherEquipEnchantment, Integer> levels = new LinkedHashMap<>();
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			EnchantmentHelper.m_44831_(user.m_6844_(slot)).forEach((enchantment, level) -> {
				if (enchantment instanceof WitherEquipEnchantment equip)
					levels.merge(equip, level, Math::max);
			});
		}
		levels.forEach((enchantment, level) -> enchantment.onUserAttacked(user, event.getSource().m_7639_(), event.getAmount(), level));
	}
}
