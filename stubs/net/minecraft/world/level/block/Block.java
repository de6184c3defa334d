// Stand-in for Minecraft's net.minecraft.world.level.block.Block (with Forge's IForgeBlock hooks): holds only what this mod calls.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike vanilla Block, it has no loot tables, builds a fresh holder on each call, and takes its
 * state ids from identity hashes.
 */
public class Block extends BlockBehaviour implements ItemLike {
	protected static final Random RANDOM = new Random();
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		f_49792_ = builder.create(BlockState::new);
		m_49959_(f_49792_.m_61090_());
	}

	/** The block a block item places; air for any other item. */
	public static Block m_49814_(Item item) { return item instanceof net.minecraft.world.item.BlockItem blockItem ? blockItem.m_40614_() : Blocks.f_50016_; }

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	/** After a player broke the block: drops its own item (the stand-in has no loot tables). */

	/** Drops the stack as an item entity at the middle of the block. */
	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
		// Vanilla also checks the doTileDrops game rule and scatters the item with a random
		// offset; this drops it at the exact centre whenever the level is not client side and the
		// stack is not empty.
		if (level.f_46443_ || stack.m_41619_()) return;
		level.m_7967_(new net.minecraft.world.entity.item.ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { m_7926_(builder); }
	protected final void m_49959_(BlockState state) { defaultBlockState = state; }
	protected final void registerDefaultState(BlockState state) { m_49959_(state); }
	public StateDefinition<Block, BlockState> getStateDefinition() { return m_49965_(); }
	/**
	 * Compares with equals, where vanilla compares geometry, so a full cube built another way may
	 * not count.
	 */
	public static boolean m_49916_(VoxelShape shape) { return shape != null && shape.equals(net.minecraft.world.phys.shapes.Shapes.m_83144_()); }

	public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }
	public final BlockState m_49966_() { return defaultBlockState; }
	public final BlockState defaultBlockState() { return m_49966_(); }

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
	@Nullable
	public BlockState getStateForPlacement(BlockPlaceContext context) { return m_5573_(context); }

	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}

	/** The drops of a broken block: the stand-in's loot table is the block's own item. */
	public List<ItemStack> m_7381_(BlockState state, net.minecraft.world.level.storage.loot.LootContext.Builder builder) {
		return m_5456_() == net.minecraft.world.item.Items.f_41852_ ? List.of() : List.of(new ItemStack(this));
	}

	public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, @Nullable net.minecraft.world.level.block.entity.BlockEntity blockEntity) {
		// Ignores the level, position and block entity, which vanilla feeds into the loot context.
		return state.m_60734_().m_7381_(state, new net.minecraft.world.level.storage.loot.LootContext.Builder());
	}

	/** Drops the block's resources where it stands. */
	public static void m_49950_(BlockState state, Level level, BlockPos pos) {
		if (level instanceof ServerLevel server) for (ItemStack drop : m_49869_(state, server, pos, null)) m_49840_(level, pos, drop);
	}

	/** A survival player broke the block: its drops fall where it stood. */
	public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable net.minecraft.world.level.block.entity.BlockEntity blockEntity, ItemStack tool) {
		// Vanilla also gives the player the mined stat and food exhaustion and passes the tool to
		// the drop; here only the drops fall.
		for (ItemStack drop : m_7381_(state, new net.minecraft.world.level.storage.loot.LootContext.Builder()))
			m_49840_(level, pos, drop);
	}

	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { m_142387_(level, player, pos, state); }

	/** Forge's hook when a player breaks the block: by default it becomes the fluid it held (air when none). */
	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		return level.m_7731_(pos, fluid.m_76188_(), level.f_46443_ ? 11 : 3);
	}

	/** Forge's experience dropped when the block is broken. */
	public int getExpDrop(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos, int fortune, int silktouch) { return 0; }

	/** Forge's hook when a neighbouring block entity changes. */
	public void onNeighborChange(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos, BlockPos neighbor) {}
	/**
	 * Empty here, where vanilla plays the break particles and sound through a level event.
	 */
	protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {}

	public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
		entity.m_142535_(fallDistance, 1.0F, DamageSource.f_19315_);
	}

	public void m_5548_(BlockGetter level, Entity entity) { entity.m_20256_(entity.m_20184_().m_82542_(1.0, 0.0, 1.0)); }

	/** 1.18 form with java.util.Random; the 1.19 form m_214162_ calls it, so either override runs. */
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {}
	/** Forge's hook: whether a weak signal passes through this block (solid blocks by default). */
	public boolean shouldCheckWeakPower(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos, net.minecraft.core.Direction side) { return state.m_60767_().m_76333_(); }
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) { m_7100_(state, level, pos, random); }

	public String m_7705_() {
		var key = ForgeRegistries.BLOCKS.getKey(this);
		return "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	public net.minecraft.network.chat.MutableComponent m_49954_() { return new net.minecraft.network.chat.TranslatableComponent(m_7705_()); }

	public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}

	@Override
	public Item m_5456_() { return Item.f_41373_.getOrDefault(this, net.minecraft.world.item.Items.f_41852_); }
	public Item asItem() { return m_5456_(); }
	public net.minecraft.core.Holder.Reference<Block> m_204297_() {
		// Builds a new holder on each call, where vanilla keeps one per block, so two holders of
		// the same block are not the same object.
		return new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.resources.ResourceKey.m_135788_(new net.minecraft.resources.ResourceLocation("block")), net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this)), this);
	}

	/** Forge's rotate hook; by default the vanilla rotate. */
	public BlockState rotate(BlockState state, net.minecraft.world.level.LevelAccessor level, BlockPos pos, Rotation direction) { return state.m_60717_(direction); }

	/**
	 * An identity hash, not vanilla's registry index of the state, so it is neither small nor
	 * stable between runs.
	 */
	public static int m_49956_(BlockState state) { return System.identityHashCode(state); }
	public SoundType m_49962_(BlockState state) { return f_60439_.soundType; }
	public SoundType getSoundType(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos, @Nullable Entity entity) { return m_49962_(state); }
	public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable net.minecraft.core.Direction direction) { return state.m_60803_() && direction != null; }

	public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) { return f_60439_.lightEmission.applyAsInt(state); }
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) { return false; }
	public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) { return false; }

	@Override
	public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
