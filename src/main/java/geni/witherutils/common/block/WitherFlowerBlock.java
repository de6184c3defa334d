/*
 * A flower block that can be sheared, spawns random particles in its own cell, and applies a timed
 * effect to a player who breaks it without shears in the main hand. The effect is skipped when the
 * two inventory slots read by m_36052_ are both filled. It stays only where the block below passes
 * a four-block allow list: m_7898_ reads the block beneath and defers to m_6266_, and m_7417_
 * reruns that check on each neighbour change, replacing the flower with the default state of
 * Blocks.f_50016_ when it fails. Its outline is SHAPE moved by the state's per-position offset.
 */
package geni.witherutils.common.block;

import geni.witherutils.registry.ParticleRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.common.PlantType;

public class WitherFlowerBlock extends FlowerBlock implements IForgeShearable
{
    /**
     * A box from 5 to 11 on x and z and from 0 to 10 on y, in sixteenths of a block: a column 6
     * wide and 10 tall, centred in the cell.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 10.0D, 11.0D);

    @SuppressWarnings("deprecation")
	public WitherFlowerBlock(BlockBehaviour.Properties properties)
    {
        // Hands f_19615_ and 200 to the FlowerBlock constructor, with a properties chain built
        // here from Material.f_76300_ and SoundType.f_56740_.
        super(MobEffects.f_19615_,200,BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60977_().m_60918_(SoundType.f_56740_).m_60966_().m_60955_().m_60910_().m_60978_(0F));
    }

    @Override
    public boolean isShearable(ItemStack item, Level level, BlockPos pos)
    {
        return IForgeShearable.super.isShearable(item, level, pos);
    }

    @Override
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand)
    {
        // The three draws are independent. The first particle type appears on about 3 calls in 4,
        // and each of the other two on about 1 in 4, so one call spawns from zero to three
        // particles. Each position is the block corner plus a random float in [0,1) per axis, so
        // it stays inside the cell, and each has zero velocity.
        if(rand.nextInt(4) != 0){
            level.m_7106_(ParticleTypes.f_175833_, (double)pos.m_123341_() + (double)rand.nextFloat(), (double)pos.m_123342_() + (double)rand.nextFloat(), (double)pos.m_123343_() + (double)rand.nextFloat(), 0D, 0D, 0D);
        }

        if(rand.nextInt(4) == 0){
            level.m_7106_(ParticleTypes.f_123762_, (double)pos.m_123341_() + (double)rand.nextFloat(), (double)pos.m_123342_() + (double)rand.nextFloat(), (double)pos.m_123343_() + (double)rand.nextFloat(), 0D, 0D, 0D);
        }

        if(rand.nextInt(4) == 0){
            level.m_7106_(ParticleRegistry.LARGE_RISINGSOUL.get(), (double)pos.m_123341_() + (double)rand.nextFloat(), (double)pos.m_123342_() + (double)rand.nextFloat(), (double)pos.m_123343_() + (double)rand.nextFloat(), 0D, 0D, 0D);
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        super.m_5707_(level, pos, state, player);

        // The parent's break handling above runs in every case; this branch only adds the effect
        // and sound when the main hand holds no ShearsItem.
        if(player.m_21120_(InteractionHand.MAIN_HAND) == null || player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShearsItem == false){
            Inventory inv = player.m_150109_();
            // Returns early only when both slots 0 and 1 from m_36052_ are non-empty.
            // One empty slot is enough for the 200-tick
            // effect.
            if(!inv.m_36052_(0).m_41619_() && !inv.m_36052_(1).m_41619_())return;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
            // Plays f_12274_ at the player's coordinates in the player's sound source, with volume
            // 1 and pitch 1.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12274_, player.m_5720_(), 1.0F, 1.0F);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // The offset depends on both the state and the position, so one shared SHAPE is shifted by
        // a different vector at each position.
        Vec3 vec3d = state.m_60824_(worldIn, pos);
        return SHAPE.m_83216_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_);
    }

    @SuppressWarnings("deprecation")
	@Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState newState,
			LevelAccessor accessor, BlockPos pos, BlockPos newPos) {
        // m_60710_ is checked on every neighbour update, so removing the supporting block below
        // turns the flower into the f_50016_ default state; otherwise the parent's result is
        // returned.
        if (!state.m_60710_(accessor, pos)) {
        	return Blocks.f_50016_.m_49966_();
        } else {
           return super.m_7417_(state, direction, newState, accessor, pos, newPos);
        }
     }

    @Override
    public boolean m_7898_(BlockState source, LevelReader world, BlockPos position)
    {
        // Support is judged by the block one step below (m_7495_), not by the target position
        // itself.
        BlockPos blockpos = position.m_7495_();
        BlockState blockstate = world.m_8055_(blockpos);
        return this.m_6266_(blockstate, world, blockpos);
    }

    public boolean m_6266_(BlockState source, BlockGetter world, BlockPos position)
    {
        // Exactly four blocks are accepted; a block matching none of the four m_60713_ checks
        // fails.
        return source.m_60713_(Blocks.f_50137_) || source.m_60713_(Blocks.f_50730_) || source.m_60713_(Blocks.f_50493_) || source.m_60713_(Blocks.f_50440_);
    }

    public PlantType getPlantType(BlockGetter world, BlockPos pos)
    {
        // Reports the NETHER plant type to Forge's plant checks.
        return PlantType.NETHER;
    }

}
