/*
 * Defines a chicken variant with its own attribute set, a fixed goal list and a per-tick chance to
 * spawn two particles a little above its position. The three overrides that return a SoundEvent
 * give null, and the one taking a position and block state always plays the same sound with fixed
 * arguments. createAttributes is static and builds an attribute set apart from any instance, while
 * the constructor and the overrides run through the inherited Chicken code.
 */
package geni.witherutils.common.entity.naked;

import geni.witherutils.registry.ParticleRegistry;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class ChickenNaked extends Chicken {

    @Nullable
    private UUID persistentAngerTarget;

    public ChickenNaked(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
        // Registers BlockPathTypes.WATER with 0.0F once super has finished building the base
        // entity, so every instance starts with this setting.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Starts from the builder that Mob.m_21552_() returns and sets two attributes on top of it, to
     * 12 and 0.35.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12D)
                .m_22268_(Attributes.f_22279_, 0.35D);// Movement speed
    }

    @Override
    protected void m_8099_() {
        // Registers six goals under indexes 0 to 5 in the order written, and adds no goals beyond
        // these.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new EatBlockGoal(this));
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // A random draw below 0.10 gates the particles, so about one call in ten emits them.
        if (this.f_19853_.f_46441_.m_188500_() < 0.10D) {
            // Subtracting 0 leaves x and z equal to the entity's own coordinates, so the particles
            // rise straight above it.
            double x = this.m_20185_() - 0;
            double y = this.m_20186_() + 0.5D;
            double z = this.m_20189_() - 0;

            // Multiplies the draw by 6 before dividing by 16, giving a height offset from 0 up to
            // just under 0.375; a draw of 0.5 gives 0.1875, so both particles appear at y + 0.5 +
            // 0.1875.
            double length = (this.f_19853_.f_46441_.m_188500_() * 6 / 16);
            // The custom particle and the built-in one share the same point and get zero velocity
            // arguments.
            this.f_19853_.m_7106_((ParticleOptions) ParticleRegistry.LARGE_RISINGSOUL.get(), x, y + length, z, 0D, 0D, 0D);
            this.f_19853_.m_7106_(ParticleTypes.f_123745_, x, y + length, z, 0D, 0D, 0D);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Ignores pos and state, so every block plays the same SoundEvents.f_11754_ with the fixed
        // values 0.15F and 0.85F.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 0.85F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Returns false for every stack, whatever the item.
        return false;
    }

    @Override
    public boolean m_6785_(double distanceSq) {
        // Returns true for every distance, including 0.
        return true;
    }
}
