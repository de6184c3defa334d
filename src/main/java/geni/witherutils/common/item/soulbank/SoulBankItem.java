/*
 * Makes the item its own soul bank capability. Every stack's provider hands back a holder for the
 * same SoulBankItem object, so all stacks of this item read and write the one base value set at
 * construction. That value round-trips through NBT under the key "base".
 */
package geni.witherutils.common.item.soulbank;

import geni.witherutils.capabilities.CapabilityRegistry;
import geni.witherutils.capabilities.soulbank.ISoulBank;
import geni.witherutils.common.base.WitherItem;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class SoulBankItem extends WitherItem implements ISoulBank {

    public float base;

    public SoulBankItem(Item.Properties pProperties, float base) {
        super(pProperties.m_41487_(1));
        this.base = base;
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // The holder wraps this Item instance rather than per-stack data, so every stack shares
        // the same ISoulBank.
        LazyOptional<ISoulBank> holder = LazyOptional.of(() -> this);
        return new ICapabilityProvider() {
            @Nonnull
            @Override
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
                // orEmpty returns the holder only for the SOULBANK capability and an empty
                // optional for any other.
                return CapabilityRegistry.SOULBANK.orEmpty(cap, holder);
            }
        };
    }

    @Override
    public Tag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128350_("base", this.base);
        return nbt;
    }

    @Override
    public void deserializeNBT(Tag nbt) {
        // Tags of any other type leave base unchanged.
        if (nbt instanceof CompoundTag tag) {
            this.base = tag.m_128457_("base");
        }
    }

    @Override
    public float getBase() {
        return this.base;
    }

}
