package geni.witherutils.client;

import geni.witherutils.client.model.armor.ModelMonkHelmet;
import geni.witherutils.client.model.armor.ModelSteelMonkBoots;
import geni.witherutils.client.model.armor.ModelSteelMonkChest;
import geni.witherutils.client.model.armor.ModelSteelMonkLeggings;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The wither steel armour models, baked from the armour layers at client setup.
 */
@Mod.EventBusSubscriber(modid = "witherutils", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModelHandler {

	public static HumanoidModel<LivingEntity> steelarmor_head;
	public static HumanoidModel<LivingEntity> steelarmor_head_spikes;
	public static HumanoidModel<LivingEntity> steelarmor_head_vision;
	public static HumanoidModel<LivingEntity> steelarmor_body;
	public static HumanoidModel<LivingEntity> steelarmor_legs;
	public static HumanoidModel<LivingEntity> steelarmor_boots;

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		steelarmor_head = new HumanoidModel<>(ModelMonkHelmet.createBodyLayer().m_171564_());
		steelarmor_head_spikes = new HumanoidModel<>(ModelMonkHelmet.createBodyLayer().m_171564_());
		steelarmor_head_vision = new HumanoidModel<>(ModelMonkHelmet.createBodyLayer().m_171564_());
		steelarmor_body = new HumanoidModel<>(ModelSteelMonkChest.createBodyLayer().m_171564_());
		steelarmor_legs = new HumanoidModel<>(ModelSteelMonkLeggings.createBodyLayer().m_171564_());
		steelarmor_boots = new HumanoidModel<>(ModelSteelMonkBoots.createBodyLayer().m_171564_());
	}

	/**
	 * The model with only the parts of the slot shown, posed like the wearer (crouching).
	 */
	public static <M extends HumanoidModel<?>> M armorModel(M model, EquipmentSlot slot, LivingEntity entity) {
		armorModel(model, slot);
		model.f_102817_ = entity.m_6047_();
		return model;
	}

	/**
	 * The model with only the parts of the slot shown: head and hat for the helmet, body and arms
	 * for the chest, body and legs for the leggings, legs for the boots.
	 */
	public static <M extends HumanoidModel<?>> M armorModel(M model, EquipmentSlot slot) {
		model.f_102808_.f_104207_ = slot == EquipmentSlot.HEAD;
		model.f_102809_.f_104207_ = slot == EquipmentSlot.HEAD;
		model.f_102810_.f_104207_ = slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS;
		model.f_102811_.f_104207_ = slot == EquipmentSlot.CHEST;
		model.f_102812_.f_104207_ = slot == EquipmentSlot.CHEST;
		model.f_102813_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
		model.f_102814_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
		return model;
	}
}
