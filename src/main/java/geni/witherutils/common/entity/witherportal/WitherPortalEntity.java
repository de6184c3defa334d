/*
 * Implements a short-lived entity that counts its own ticks up to maxLifetime, 50 by default, and
 * then calls m_6074_ when the level's f_46443_ flag is false. The spawn data, sync-data and
 * save/load hooks all have empty bodies, so lifetime is neither sent nor stored.
 */
package geni.witherutils.common.entity.witherportal;

import geni.witherutils.registry.EntityRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class WitherPortalEntity extends Entity implements IEntityAdditionalSpawnData {

    /**
     * Starts at 0 and is never saved, so a reloaded entity counts from 0 again.
     */
    public int lifetime;

    /**
     * Public, so callers can change the limit before the ticks run out.
     */
    public int maxLifetime = 50;

    public WitherPortalEntity(Level level) {
        this(EntityRegistry.WITHERPORTAL.get(), level);
    }

    public WitherPortalEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // With the default of 50, lifetime reaches 50 after 50 ticks while m_6084_ is true, and
        // the next tick calls deconstruct. All of this runs before super.m_8119_.
        if (m_6084_()) {
            if (lifetime < maxLifetime) {
                lifetime++;
            } else {
                deconstruct();
            }
        }
        super.m_8119_();
    }

    // Set to dead
    private void deconstruct() {
        // When f_46443_ is true nothing happens, so on that side deconstruct runs again on each
        // later tick while m_6084_ stays true.
        if (!f_19853_.f_46443_) {
            m_6074_();
        }
    }

    /**
     * Writes nothing, which matches readSpawnData reading nothing; adding data to one means adding
     * it to the other in the same order.
     */
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
