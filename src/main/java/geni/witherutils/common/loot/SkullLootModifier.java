/*
 * Global loot modifier that can add one Items.f_42679_ stack to generated loot. It does so only
 * when the context's f_81455_ entity is exactly a WitherSkeleton and a random roll falls within
 * the configured chance. The nested Serializer rebuilds the modifier from its conditions alone,
 * because it has no other state.
 */
package geni.witherutils.common.loot;

import com.google.gson.JsonObject;

import geni.witherutils.config.ConfigHandler;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

public class SkullLootModifier extends LootModifier {

    protected SkullLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext ctx) {
        // The null check below covers contexts where this lookup gives no entity.
        Entity ent = ctx.m_78953_(LootContextParams.f_81455_);

        // Uses getClass equality rather than instanceof, so subclasses of WitherSkeleton never
        // match.
        if (ent != null && ent.getClass() == WitherSkeleton.class) {
            // nextFloat lies in [0,1), so a chance of 1.0 always passes and 0.25 passes about one
            // roll in four. The noneMatch check then adds no stack when the loot already holds
            // one, so the drop is never duplicated.
            if (ctx.m_78933_().nextFloat() <= ConfigHandler.COMMON.skulldropchance.get())
                if (generatedLoot.stream().noneMatch(i -> i.m_41720_() == Items.f_42679_))
                    generatedLoot.add(new ItemStack(Items.f_42679_));
        }

        // Returns the same list it was given, after changing it in place.
        return generatedLoot;
    }

    /**
     * Reads and writes only the loot conditions, since the modifier carries no other fields.
     */
    public static class Serializer extends GlobalLootModifierSerializer<SkullLootModifier> {

        @Override
        public SkullLootModifier read(ResourceLocation location, JsonObject object, LootItemCondition[] conditions) {
            return new SkullLootModifier(conditions);
        }

        @Override
        public JsonObject write(SkullLootModifier instance) {
            return makeConditions(instance.conditions);
        }
    }
}
