// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: holds only what this mod calls; each hook has the plain default the host's level relies on.
package net.minecraft.world.level.block.state;

import java.util.Random;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Material f_60442_;
	protected final boolean f_60443_;
	protected final Properties f_60439_;

	public BlockBehaviour(Properties properties) {
		this.f_60439_ = properties;
		this.f_60442_ = properties.material;
		this.f_60443_ = properties.hasCollision;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
	/** Mojang-named form, the one the host calls; by default the SRG form. */
	public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }

	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return f_60443_ ? getShape(state, level, pos, context) : Shapes.m_83040_();
	}
	public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5939_(state, level, pos, context); }
	public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return getCollisionShape(state, level, pos, context); }

	public boolean m_6104_(BlockState state, BlockState adjacent, Direction side) { return false; }
	/**
	 * Here this depends only on occlusion, while Minecraft lets skylight down only when the shape
	 * is not a full block and the fluid state is empty.
	 */
	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !f_60439_.canOcclude; }
	/**
	 * Fixed at 0.2 here, while Minecraft gives 0.2 only when the collision shape is a full block
	 * and 1 otherwise.
	 */
	public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 0.2F; }
	/**
	 * Minecraft returns the maximum for a solid-rendering block, else 0 or 1 by whether skylight
	 * passes down; here it hangs on occlusion alone.
	 */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return f_60439_.canOcclude ? level.m_7469_() : 0; }
	public boolean m_6724_(BlockState state) { return f_60439_.isRandomlyTicking; }
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return m_7417_(state, direction, neighborState, level, pos, neighborPos); }
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}
	public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { m_6861_(state, level, pos, block, fromPos, isMoving); }
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

	/** 1.18 form with java.util.Random; the 1.19 form m_213897_ calls it, so either override runs. */
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {}
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { m_7458_(state, level, pos, random); }

	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) { m_213897_(state, level, pos, (RandomSource) random); }
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { m_7455_(state, level, pos, random); }

	public boolean m_7899_(BlockState state) { return false; }
	public void m_6256_(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player) {}

	/** Vanilla's dig progress per tick with bare-hand speed 1: 1 for hardness 0 (instant), 0 for unbreakable. */
	public float m_5880_(BlockState state, net.minecraft.world.entity.player.Player player, BlockGetter level, BlockPos pos) {
		float hardness = f_60439_.destroyTime;
		if (hardness < 0) return 0.0F;
		if (hardness == 0) return 1.0F;
		return 1.0F / hardness / (state.canHarvestBlock(level, pos, player) ? 30 : 100);
	}
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
	public BlockState m_6843_(BlockState state, net.minecraft.world.level.block.Rotation rotation) { return state; }
	public BlockState m_6943_(BlockState state, net.minecraft.world.level.block.Mirror mirror) { return state; }

	public net.minecraft.world.InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
		return net.minecraft.world.InteractionResult.PASS;
	}

	public net.minecraft.world.InteractionResult use(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
		return m_6227_(state, level, pos, player, hand, hit);
	}

	public static class Properties {
		Material material;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean isRandomlyTicking;
		boolean requiresCorrectToolForDrops;
		float destroyTime;
		float explosionResistance;
		public SoundType soundType = SoundType.f_56742_;
		public java.util.function.ToIntFunction<BlockState> lightEmission = state -> 0;

		private Properties(Material material) { this.material = material; }

		/**
		 * The colour is ignored here and in m_155949_, whereas Minecraft stores it as the block's
		 * map colour.
		 */
		public static Properties m_60944_(Material material, net.minecraft.world.level.material.MaterialColor color) { return new Properties(material); }
		public static Properties m_60939_(Material material) { return new Properties(material); }

		public Properties m_60910_() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public Properties m_60955_() {
			canOcclude = false;
			return this;
		}

		public Properties m_60977_() {
			isRandomlyTicking = true;
			return this;
		}

		public Properties m_60999_() {
			requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		public Properties m_60953_(java.util.function.ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }
		public Properties m_155949_(net.minecraft.world.level.material.MaterialColor color) { return this; }

		public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
		public Properties m_60966_() { return m_60978_(0.0F); }

		public Properties m_60918_(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		protected BlockStateBase(Block owner, ImmutableMap<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
			super(owner, values);
		}

		protected abstract BlockState asState();

		public Block m_60734_() { return owner; }
		public Block getBlock() { return m_60734_(); }
		public boolean m_60713_(Block block) { return owner == block; }
		public boolean m_204336_(TagKey<Block> tag) { return tag.members().contains(owner); }
		public Material m_60767_() { return owner.f_60442_; }
		public boolean m_60795_() { return owner.f_60442_ == Material.f_76296_; }
		public boolean hasBlockEntity() { return owner instanceof net.minecraft.world.level.block.EntityBlock; }

		public boolean m_60804_(BlockGetter level, BlockPos pos) {
			return owner.f_60439_.canOcclude && owner.getShape(asState(), level, pos, CollisionContext.m_82749_()).equals(Shapes.m_83144_());
		}

		/**
		 * The face argument is ignored: a face counts as sturdy only when the whole collision
		 * shape is the full cube, while Minecraft checks just that face of the support shape, so a
		 * slab's bottom face is sturdy there but not here.
		 */
		public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
			return owner.getCollisionShape(asState(), level, pos, CollisionContext.m_82749_()).equals(Shapes.m_83144_());
		}

		public BlockState m_60717_(net.minecraft.world.level.block.Rotation rotation) { return owner.m_6843_(asState(), rotation); }
		public boolean m_60803_() { return owner.m_7899_(asState()); }
		public boolean isSignalSource() { return m_60803_(); }
		public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) { return owner.m_6378_(asState(), level, pos, direction); }
		public int m_60775_(BlockGetter level, BlockPos pos, Direction direction) { return owner.m_6376_(asState(), level, pos, direction); }

		public net.minecraft.world.level.material.FluidState m_60819_() { return owner.m_5888_(asState()); }
		public float m_60800_(BlockGetter level, BlockPos pos) { return owner.f_60439_.destroyTime; }
		public void m_60686_(Level level, BlockPos pos, net.minecraft.world.entity.player.Player player) { owner.m_6256_(asState(), level, pos, player); }
		public float m_60625_(net.minecraft.world.entity.player.Player player, BlockGetter level, BlockPos pos) { return owner.m_5880_(asState(), player, level, pos); }

		/** Forge: whether the player gets drops: always, unless the block needs the correct tool and the held one is not. */
		public boolean canHarvestBlock(BlockGetter level, BlockPos pos, net.minecraft.world.entity.player.Player player) { return !owner.f_60439_.requiresCorrectToolForDrops || player.m_21205_().m_41720_().m_8096_(asState()); }

		public net.minecraft.world.InteractionResult m_60664_(Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
			return owner.use(asState(), level, hit.m_82425_(), player, hand, hit);
		}

		public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(asState(), level, pos); }
		/**
		 * Always zero here, so no block gets the position-based offset that Minecraft gives to
		 * blocks such as flowers.
		 */
		public Vec3 m_60824_(BlockGetter level, BlockPos pos) { return Vec3.f_82478_; }
		public net.minecraft.world.level.block.RenderShape m_60799_() { return m_60795_() ? net.minecraft.world.level.block.RenderShape.INVISIBLE : net.minecraft.world.level.block.RenderShape.MODEL; }
		public boolean m_60638_(BlockGetter level, BlockPos pos, net.minecraft.world.entity.Entity entity, Direction face) { return m_60783_(level, pos, face); }
		/**
		 * Fixed at 0.6 here, while Minecraft reads each block's own friction, which is higher for
		 * ice.
		 */
		public float getFriction(LevelReader level, BlockPos pos, @javax.annotation.Nullable net.minecraft.world.entity.Entity entity) { return 0.6F; }
	}
	public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.m_83040_(); }
	public net.minecraft.world.level.material.FluidState m_5888_(BlockState state) { return net.minecraft.world.level.material.Fluids.f_76191_.m_76145_(); }
	public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return m_5940_(state, level, pos, CollisionContext.m_82749_()); }
	public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) { return m_5939_(state, level, pos, CollisionContext.m_82749_()); }
}
