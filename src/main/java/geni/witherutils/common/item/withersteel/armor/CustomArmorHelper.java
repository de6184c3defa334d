/*
 * Client-only helper that prepares a humanoid armor model before it is drawn on a living entity.
 * When no model is passed in, it picks one of the two supplied models from the item's own slot. It
 * then shows only the model parts that belong to the slot being drawn. Last, it sets the two arm
 * poses from what the entity holds in each hand and from whether m_21230_ is above zero.
 */
package geni.witherutils.common.item.withersteel.armor;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomArmorHelper {

    protected static HumanoidModel<?> getCustomArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default,HumanoidModel<?> chestModel, HumanoidModel<?> legsModel)
    {
        // With no default model, the stack's own slot picks the model: CHEST or FEET take
        // chestModel, and every other slot takes legsModel. The stack must hold an ArmorItem, or
        // the cast throws.
        if(_default == null) {
            EquipmentSlot slotType = ((ArmorItem)itemStack.m_41720_()).getEquipmentSlot(itemStack);
            _default = slotType == EquipmentSlot.CHEST || slotType == EquipmentSlot.FEET ? chestModel : legsModel;
        }

        if (_default != null) {

            // Each part's visibility flag comes from armorSlot. HEAD shows two of these seven
            // parts, CHEST three, LEGS three, and FEET none.
            _default.f_102808_.f_104207_ = armorSlot == EquipmentSlot.HEAD;
            _default.f_102809_.f_104207_ = armorSlot == EquipmentSlot.HEAD;
            _default.f_102810_.f_104207_ = armorSlot == EquipmentSlot.CHEST || armorSlot == EquipmentSlot.LEGS;
            _default.f_102811_.f_104207_ = armorSlot == EquipmentSlot.CHEST;
            _default.f_102812_.f_104207_ = armorSlot == EquipmentSlot.CHEST;
            _default.f_102813_.f_104207_ = armorSlot == EquipmentSlot.LEGS;
            _default.f_102814_.f_104207_ = armorSlot == EquipmentSlot.LEGS;

            ItemStack mainHand = entityLiving.m_21205_();
            ItemStack offHand = entityLiving.m_21206_();
            HumanoidModel.ArmPose mainPose = HumanoidModel.ArmPose.EMPTY;
            HumanoidModel.ArmPose offPose = HumanoidModel.ArmPose.EMPTY;

            if (mainHand != null && !mainHand.m_41619_()) {
                mainPose = HumanoidModel.ArmPose.ITEM;

                // The held item's use animation refines the pose only while m_21230_ is above
                // zero. BLOCK gives the blocking pose and BOW the bow pose; any other animation
                // leaves the pose at ITEM.
                if (entityLiving.m_21230_() > 0) {
                    UseAnim mainAction = mainHand.m_41780_();

                    if (mainAction == UseAnim.BLOCK) {
                        mainPose = HumanoidModel.ArmPose.BLOCK;
                    } else if (mainAction == UseAnim.BOW) {
                        mainPose = HumanoidModel.ArmPose.BOW_AND_ARROW;
                    }
                }
            }

            if (offHand != null && !offHand.m_41619_()) {
                offPose = HumanoidModel.ArmPose.ITEM;

                // The off hand can only switch to BLOCK, so a bow held there stays at ITEM.
                if (entityLiving.m_21230_() > 0) {
                    UseAnim offAction = offHand.m_41780_();

                    if (offAction == UseAnim.BLOCK) {
                        offPose = HumanoidModel.ArmPose.BLOCK;
                    }
                }
            }

            // For either hand that m_7655_ reports, f_102816_ receives the main-hand pose and
            // f_102815_ the off-hand pose.
            if(entityLiving.m_7655_() == InteractionHand.MAIN_HAND) {
                _default.f_102816_ = mainPose;
                _default.f_102815_ = offPose;
            }
            else if(entityLiving.m_7655_() == InteractionHand.OFF_HAND) {
                _default.f_102815_ = offPose;
                _default.f_102816_ = mainPose;
            }
        }

        return _default;
    }
}
