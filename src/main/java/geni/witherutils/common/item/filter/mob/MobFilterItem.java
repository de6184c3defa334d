/*
 * Stores a captured mob as a spawn egg in slot 0 of the stack's item handler capability.
 * Left-clicking a living entity fills that slot when it is empty, and using the item while m_6047_
 * is false takes one from it. The tooltip and the client model property read the same handler.
 * setSpawnEgg turns an entity type into its egg stack, and isFilterSet reports whether any handler
 * slot is filled.
 */
package geni.witherutils.common.item.filter.mob;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.registry.SoundRegistry;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class MobFilterItem extends WitherItem {

    public MobFilterItem(Item.Properties pProperties) {
        super(pProperties.m_41487_(1));
        // ItemProperties is client-only, so the property is registered only when running on the
        // client distribution.
        if (FMLEnvironment.dist.isClient()) {
            registerFilterProperty();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void registerFilterProperty() {
        // The property reads 1 when isFilterSet finds any filled slot and 0 otherwise.
        ItemProperties.register(this, new ResourceLocation("filtermobset"), (stack, world, entity, i) -> {
            return isFilterSet(stack) ? 1f : 0.0f;
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // With m_6047_ true, or with no handler, the stack comes back untouched; every path
        // returns m_19090_ of the held stack.
        if (!player.m_6047_()) {

            IItemHandler cap = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
            if (cap != null) {
                // Only a filled slot 0 is reduced, by one, and the clear sound plays only in that
                // case.
                if (!cap.getStackInSlot(0).m_41619_()) {
                    cap.getStackInSlot(0).m_41774_(1);
                    world.m_5594_(player, player.m_20183_(), SoundRegistry.FILTERMOBCLEAR.get(), SoundSource.MASTER, 1.0F, 1.0F);
                }
                return InteractionResultHolder.m_19090_(stack);
            }
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Each stack gets its own MobFilterCapabilityProvider, which backs every handler lookup in
        // this class.
        return new MobFilterCapabilityProvider();
    }

    public boolean isFilterSet(ItemStack stack) {
        IItemHandler cap = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
        if (cap != null) {
            for (int i = 0; i < cap.getSlots(); i++) {
                if (!cap.getStackInSlot(i).m_41619_())
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLeftClickEntity(@Nonnull ItemStack stack, Player player, Entity entity) {
        LivingEntity entityLiving = getEntityLivingFromClickedEntity(entity);

        IItemHandler cap = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
        // Non-living entities and stacks without a handler skip capture entirely.
        if (entityLiving != null && cap != null) {
            ItemStack egg = setSpawnEgg(entity.m_6095_());
            // An existing capture is kept: the egg goes in only when slot 0 is empty, yet the
            // capture sound below plays either way.
            if (cap.getStackInSlot(0).m_41619_())
                cap.insertItem(0, egg, false);
            player.f_19853_.m_5594_(player, player.m_20183_(), SoundRegistry.FILTERMOB.get(), SoundSource.MASTER, 1.0F, 1.0F);
        }

        // Whatever the superclass returns is passed back unchanged.
        return super.onLeftClickEntity(stack, player, entity);
    }

    @Nullable
    public static LivingEntity getEntityLivingFromClickedEntity(Entity entity) {
        if (entity instanceof LivingEntity) {
            return (LivingEntity) entity;
        } else {
            return null;
        }
    }

    @Nonnull
    public ItemStack setSpawnEgg(@Nonnull EntityType<?> entityType) {

        // The first egg whose m_43228_(null) equals the type wins. If none matches, the registry
        // is looked up by the type's m_147048_() string with "_spawn_egg" appended; if that string
        // is "modid:thing", the lookup is "modid:thing_spawn_egg".
        for (SpawnEggItem eggItem : SpawnEggItem.m_43233_()) {
            if (((Object) eggItem.m_43228_(null)).equals(entityType)) {
                return new ItemStack(eggItem);
            }
        }

        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entityType.m_147048_() + "_spawn_egg")));
    }

    @Override
    public void m_7373_(@Nonnull ItemStack stack, Level world, @Nonnull List<Component> list, @Nonnull TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);
        IItemHandler cap = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
        // Only slot 0 decides which line is shown, and no line is added when the handler is
        // absent.
        if (cap != null)
            list.add(Component.m_237115_(UtilChat.lang(cap.getStackInSlot(0).m_41619_() ? "NO MOB CAPTURED" : "MOB CAPTURED")));
    }

}
