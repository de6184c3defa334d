/*
 * Slows a player's fall while they have this effect, and adds wing particles and a looping sound
 * on the client. The constructor registers the instance on the Forge event bus, so every
 * living-entity update event reaches onEntityUpdate. For a player where player.m_21023_(this)
 * holds, the update first clamps f_19789_ to 2.5. It then raises any downward speed below a floor
 * back to that floor, unless m_150110_().f_35935_ is set. Only when f_19853_.f_46443_ is true does
 * it go on to use the Minecraft client for particles and for starting one WingSound per player id.
 */
package geni.witherutils.common.effect;

import geni.witherutils.sound.WingSound;
import geni.witherutils.common.helper.VecHelper;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FeatherFallEffect extends MobEffect {

    /**
     * Registering in the constructor means each constructed instance gets its own subscription and
     * handles every LivingUpdateEvent by itself.
     */
    public FeatherFallEffect(MobEffectCategory category, int value) {
        super(category, value);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * An empty list means no item is listed as curing this effect.
     */
    @Override
    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

    @SubscribeEvent
    public void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            if (player.m_21023_(this)) {
                // Cap the fall distance so the character can handle much longer falls
                if (player.f_19789_ > 2.5F) {
                    player.f_19789_ = 2.5F;
                }

                // The floor starts at -0.32, and the check below leaves it unchanged. When
                // m_6047_() is true it is lowered to -0.8, so the player may fall faster. For
                // example, a vertical speed of -1.0 becomes -0.32 normally and -0.8 when m_6047_()
                // holds.
                float terminalVelocity = -0.32f;
                if (terminalVelocity > -0.05f) {
                    terminalVelocity = -0.05f;
                }
                if (player.m_6047_() && terminalVelocity > -0.8f) {
                    terminalVelocity = -0.8f;
                }

                boolean flying = false;
                flying = player.m_150110_().f_35935_;

                if (!flying) {
                    // Only a speed lower than the floor is replaced; the x and z components are
                    // passed back unchanged, so horizontal motion is kept.
                    if (player.m_20184_().f_82480_ < terminalVelocity) {
                        player.m_20334_(
                                player.m_20184_().f_82479_,
                                terminalVelocity,
                                player.m_20184_().f_82481_);
                    }
                }
                // Everything after this uses the Minecraft client singleton, so on the side where
                // f_46443_ is false the handler stops after the motion changes.
                if (!player.f_19853_.f_46443_) {
                    return;
                }
                final Minecraft mc = Minecraft.m_91087_();

                // Particles are skipped entirely when the particle setting is MINIMAL, but the
                // sound check below still runs.
                if (mc.f_91066_.f_92073_ != ParticleStatus.MINIMAL) {
                    // spawn particles
                    Random rand = new Random();
                    // Both particles are placed around the player, raised by 1.5 blocks.
                    Vec3 playerPos = player.m_20182_().m_82520_(0, 1.5, 0);
                    // This gives a value in [-0.05, 0.05), which both particles use as their x and
                    // z speed, alongside a fixed y speed of -0.2.
                    float random = (rand.nextFloat() - 0.5F) * .1F;
                    // When m_6047_() is true, both offsets move by -0.1 in y and -0.3 in z before
                    // rotation; for example, the left offset becomes (-0.3, -0.4, -0.6).
                    double[] sneakBonus = player.m_6047_() ? new double[] { -.3, -.1 }
                            : new double[] { 0, 0 };
                    // The left and right offsets differ only in the sign of x and go through the
                    // same rotation with f_20883_, so the two particles are placed symmetrically
                    // about the player.
                    Vec3 vLeft = VecHelper.rotate(
                            new Vec3(-.3, -.3 + sneakBonus[1], -.3 + sneakBonus[0]), player.f_20883_, 0,
                            0);
                    Vec3 vRight = VecHelper.rotate(
                            new Vec3(.3, -.3 + sneakBonus[1], -.3 + sneakBonus[0]),
                            player.f_20883_, 0, 0);
                    // Adding the velocity scaled by f_20887_ moves the spawn point along the
                    // player's current motion.
                    Vec3 v = playerPos.m_82549_(vLeft).m_82549_(player.m_20184_().m_82490_(player.f_20887_));
                    player.f_19853_.m_7106_(ParticleTypes.f_123762_, v.f_82479_, v.f_82480_, v.f_82481_,
                            random,
                            -.2, random);
                    v = playerPos.m_82549_(vRight).m_82549_(player.m_20184_().m_82490_(player.f_20887_));
                    player.f_19853_.m_7106_(ParticleTypes.f_123762_, v.f_82479_, v.f_82480_, v.f_82481_,
                            random,
                            -.2, random);
                }

                // Checking WingSound.playing by m_142049_() means the looping sound is queued only
                // while none is already recorded for that id, not on every update.
                if (!WingSound.playing(player.m_142049_())) {
                    // set up looping sound
                    mc.m_91106_().m_120367_(new WingSound(player));
                }
            }
        }
    }

}
