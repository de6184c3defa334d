/*
 * Spawns a DryHead entity above the user when used from the main hand and consumes one item per
 * spawn; use from the other hand hands the stack back unchanged.
 */
package geni.witherutils.common.item;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.entity.dryhead.DryHead;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DryHeadItem extends WitherItem {

    public DryHeadItem(Item.Properties builder) {
        super(builder.m_41487_(1));
    }

    /**
     * Off-hand use returns through m_19098_ with no effect. Main-hand use returns m_19090_ on both
     * sides, but only the side where f_46443_ is false builds the entity, spawns it and shrinks
     * the stack.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (!level.f_46443_) {
            // spawn the head 20 blocks above the player, slightly ahead in the look direction
        	Vec3 vec3 = new Vec3(player.m_142538_().m_123341_(), player.m_142538_().m_123342_() + 20, player.m_142538_().m_123343_());
            Vec3 vec31 = player.m_20154_();
            // The offset is twice the m_20154_ vector; for example, from (10, 64, 10) with vector
            // (1, 0, 0), the raised point (10, 84, 10) becomes (12, 84, 10).
            Vec3 vec32 = vec3.m_82520_(vec31.f_82479_ * 2, vec31.f_82480_ * 2, vec31.f_82481_ * 2);
            DryHead luggage = new DryHead((EntityType) EntityRegistry.DRYHEAD.get(), level);
            
            luggage.m_146884_(vec32);
            // The id from the player's m_36316_ is set through m_21816_ before m_7967_ adds the
            // entity to the level.
            luggage.m_21816_(player.m_36316_().getId());
            level.m_7967_(luggage);
            
        	stack.m_41774_(1);
        }
        
        return InteractionResultHolder.m_19090_(stack);
    }

}
