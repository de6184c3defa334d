/*
 * Implements a drifting orb entity that spawns particles on each tick, moves under its own
 * velocity with friction and a bounce, and steers toward a player it picks up. award spawns one
 * orb per unit of value, each carrying a value of 1. Every 12 ticks scanForEntities refreshes
 * followingPlayer, and the tick then pulls the orb toward that player while it stays close enough.
 * The m_6123_ override turns the orb into a PEARL item once the followed player is near enough.
 * health, age, value and count are written and read under four tag keys, but followingPlayer is
 * not, so after loading it has to be found again by the scan.
 */
package geni.witherutils.common.entity.soulorb;

import geni.witherutils.common.util.UtilSound;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class SoulOrb extends Entity {

    /**
     * age counts ticks, and the orb removes itself at 6000.
     */
    private int age;
    private int health;
    public int value;
    private int count;
    /**
     * followingPlayer is filled only by scanForEntities and cleared in the tick when the player's
     * m_5833_ or m_21224_ check is true.
     */
    private Player followingPlayer;

    /**
     * After delegating to the registered type, this sets position and a random rotation from 0 to
     * 360. Of the two m_20334_ calls, the last passes x and z as 0 and y as draw * 0.02 * 4, which
     * runs from 0 to under 0.08.
     */
    public SoulOrb(Level level, double x, double y, double z, int value) {
        this(EntityRegistry.SOULORB.get(), level);
        this.health = 5;
        this.count = 1;
        this.m_6034_(x, y, z);
        this.m_146922_((float) (this.f_19796_.m_188500_() * 360D));
        this.m_20334_((this.f_19796_.m_188500_() * (double) 0.2F - (double) 0.1F) * 2.0D, this.f_19796_.m_188500_() * 0.2D * 2.0D, (this.f_19796_.m_188500_() * (double) 0.2F - (double) 0.1F) * 2.0D);
        this.m_20334_(0.0D, this.f_19796_.m_188500_() * 0.02D * 4.0D, 0.0D);
        this.value = value;
    }

    /**
     * value stays 0 here until the other constructor sets it or a saved tag is read.
     */
    public SoulOrb(EntityType<SoulOrb> soul_orb, Level level) {
        super(soul_orb, level);
        this.health = 5;
        this.count = 1;
    }

    /**
     * Spawns value orbs at vec, each with a value of 1: an input of 3 makes three orbs, and 0 or a
     * negative input spawns none.
     */
    public static void award(ServerLevel level, Vec3 vec, int value) {
        while (value > 0) {
            --value;
            SoulOrb orb = new SoulOrb(level, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 1);
            level.m_7967_(orb);
        }
    }

    public static void fxthis(ServerLevel level, BlockPos pos) {
        UtilSound.playSoundFromServer(level, pos, SoundEvents.f_12404_);
        UtilSound.playSoundFromServer(level, pos, SoundRegistry.WRINKLYDISTANT.get());
    }

    @Override
    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Copies the current position into the three previous-position fields before any movement
        // this tick.
        this.f_19854_ = this.m_20185_();
        this.f_19855_ = this.m_20186_();
        this.f_19856_ = this.m_20189_();
        // x - draw + 0.5 puts the particle within half a block either side of the orb, and the
        // same holds for z.
        double xParticle = this.m_20185_() - this.f_19796_.m_188500_() + 0.5;
        double zParticle = this.m_20189_() - this.f_19796_.m_188500_() + 0.5;
        this.f_19853_.m_7106_((ParticleOptions) ParticleRegistry.WRINKLYNODE_SMALL.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0d, 0d, 0d);
        // Both copies go to the same point, half a block below the orb, with a y velocity argument
        // of -0.1.
        for (int i = 0; i < 2; ++i) {
            this.f_19853_.m_7106_(ParticleTypes.f_123760_, xParticle, this.m_20186_() - 0.5D, zParticle, 0.0D, -0.1D, 0.0D);
        }
        if (!this.m_20068_()) {
            // Adds 0.0001 to the vertical velocity when m_20068_ is false.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.0001D, 0.0D));
        }
        // When the fluid at the orb's block matches FluidTags.f_13132_, the velocity is replaced
        // outright: x and z become (f1 - f2) * 0.2, between -0.2 and 0.2, and y becomes 0.2.
        if (this.f_19853_.m_6425_(this.m_20183_()).m_205070_(FluidTags.f_13132_)) {
            this.m_20334_((double) ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F), (double) 0.2F, (double) ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F));
        }
        if (!this.f_19853_.m_45772_(this.m_20191_())) {
            // When the m_45772_ check on the bounding box fails, moves the orb to the mean of the
            // box's f_82289_ and f_82292_, keeping x and z.
            this.m_20314_(this.m_20185_(), (this.m_20191_().f_82289_ + this.m_20191_().f_82292_) / 2.0D, this.m_20189_());
        }
        // f_19797_ % 12 == 1 runs the scan on ticks 1, 13, 25 and so on.
        if (this.f_19797_ % 12 == 1) {
            this.scanForEntities();
        }
        // Drops a player who fails the checks before the steering step, so that player does not
        // pull the orb on this tick.
        if (this.followingPlayer != null && (this.followingPlayer.m_5833_() || this.followingPlayer.m_21224_())) {
            this.followingPlayer = null;
        }
        if (this.followingPlayer != null) {
            // Aims at the player's y plus half of m_20192_, not at the player's feet.
            Vec3 vector3d = new Vec3(this.followingPlayer.m_20185_() - this.m_20185_(), this.followingPlayer.m_20186_() + (double) this.followingPlayer.m_20192_() / 2.0D - this.m_20186_(), this.followingPlayer.m_20189_() - this.m_20189_());
            double d1 = vector3d.m_82556_();
            // Below 64, sqrt(d1) / 8 stays under 1, so d2 lies between 0 and 1. For d1 = 16, sqrt
            // is 4 and d2 is 0.5, which adds the direction scaled by 0.5 * 0.5 * 0.1 = 0.025.
            if (d1 < 64.0D) {
                double d2 = 1.0D - Math.sqrt(d1) / 8.0D;
                this.m_20256_(this.m_20184_().m_82549_(vector3d.m_82541_().m_82490_(d2 * d2 * 0.1D)));
            }
        }
        // Moves by the velocity after every adjustment above, then applies the damping below.
        this.m_6478_(MoverType.SELF, this.m_20184_());
        float f = 0.98F;
        // When f_19861_ is false, f becomes the friction of the block one below, times 0.98. x and
        // z are then scaled by f, and y by 0.98.
        if (!this.f_19861_) {
            f = this.f_19853_.m_8055_(new BlockPos(this.m_20185_(), this.m_20186_() - 1.0D, this.m_20189_())).getFriction(this.f_19853_, new BlockPos(this.m_20185_(), this.m_20186_() - 1.0D, this.m_20189_()), this) * 0.98F;
        }
        this.m_20256_(this.m_20184_().m_82542_((double) f, 0.98D, (double) f));
        if (this.f_19861_) {
            // When f_19861_ is true, the vertical velocity flips and shrinks: -0.1 becomes 0.09.
            this.m_20256_(this.m_20184_().m_82542_(1, -0.9, 1));
        }
        ++this.age;
        // An age loaded from the tag keeps counting from its saved value, so a reloaded orb
        // reaches 6000 sooner.
        if (this.age >= 6000) {
            this.m_146870_();
        }
    }

    private void scanForEntities() {
        // Keeps the current player unless there is none or its m_20280_ value exceeds 64.
        // Otherwise it asks the level for a player with this orb and a range argument of 8.0.
        if (this.followingPlayer == null || this.followingPlayer.m_20280_(this) > 64.0D) {
            this.followingPlayer = this.f_19853_.m_45930_(this, 8.0D);
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Health, age and value are cast to short, so values above 32767 wrap; age never goes past
        // 6000 before removal.
        compound.m_128376_("Health", (short) this.health);
        compound.m_128376_("Age", (short) this.age);
        compound.m_128376_("Value", (short) this.value);
        compound.m_128405_("Count", this.count);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        this.health = compound.m_128448_("Health");
        this.age = compound.m_128448_("Age");
        this.value = compound.m_128448_("Value");
        // Math.max makes any stored count of 0 or less load as 1.
        this.count = Math.max(compound.m_128451_("Count"), 1);
    }

    @Override
    public void m_6123_(Player player) {
        if (!this.f_19853_.f_46443_) {
            // This needs followingPlayer, not the player passed in, to be within 0.7 by m_20280_,
            // yet the item is spawned at the passed player's position.
            if (this.followingPlayer != null && this.followingPlayer.m_20280_(this) < 0.7f) {
                ItemEntity entityitem = new ItemEntity(this.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack((ItemLike) ItemRegistry.PEARL.get()));
                entityitem.m_32061_();
                this.f_19853_.m_7967_(entityitem);
                this.m_146870_();
            }
        }
    }

    /**
     * Maps value to a tier from 0 to 10 by checking thresholds from the highest down. A value of
     * 50 passes 37 but not 73, so it returns 4, and orbs from award, with a value of 1, return 0.
     */
    public int getIcon() {
        if (this.value >= 2477) {
            return 10;
        } else if (this.value >= 1237) {
            return 9;
        } else if (this.value >= 617) {
            return 8;
        } else if (this.value >= 307) {
            return 7;
        } else if (this.value >= 149) {
            return 6;
        } else if (this.value >= 73) {
            return 5;
        } else if (this.value >= 37) {
            return 4;
        } else if (this.value >= 17) {
            return 3;
        } else if (this.value >= 7) {
            return 2;
        } else if (this.value >= 3) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public Packet<?> m_5654_() {
        // Uses Forge's NetworkHooks spawn packet.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.AMBIENT;
    }
}
