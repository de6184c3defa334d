/*
 * Base block-entity renderer that keeps the block, item and render state for one draw in protected
 * fields. set loads the level, a copied position, the block, its state and the block entity found
 * there, and reset clears this state between draws. Every render hook here returns false or does
 * nothing, so nothing is drawn until a subclass overrides them.
 */
package geni.witherutils.common.base;

import com.google.common.collect.Sets;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Set;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelLastEvent;

/**
 * Base renderer of the mod, holding the block, item and render state
 * used while drawing.
 * @category Base Class
 */
public class WitherRenderer<T extends BlockEntity> implements BlockEntityRenderer<BlockEntity>, IBlockRenderer, IRenderWorldLast {

	private boolean initialized = false;

	protected BufferBuilder buffer = null;
	protected BlockGetter world;
	protected BlockPos pos;
	protected Block block;
	protected BlockState blockState;
	protected T tileEntity;
	protected float partialTick = .0f;
	protected ItemStack itemStack;
	protected Item item;
	protected ItemTransforms.TransformType tranformType;
	protected RenderType renderType;
	/**
	 * Starts at 7, but reset sets it to 0.
	 */
	protected int drawMode = 7;
	protected int baseBrightness;

	private boolean isBatched = false;

	protected Vec3 posOffset = null;

	private Set<Class<?>> ensureBlocks = Sets.newHashSet();

	protected boolean getBlockDamage = false;
	protected boolean vertexDrawn = false;

	public WitherRenderer() {

	}

	public RenderType getRenderType() {
		return this.renderType;
	}

	public BlockGetter getWorldAccess() {
		return world;
	}

	public BlockPos getPos() {
		return this.pos;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public T getTileEntity() {
		return tileEntity;
	}

	/** Clears the render state */
	public void reset() {
		this.buffer = null;
		// renderType takes the value of RenderType.m_110451_() rather than null, so getRenderType
		// does not return null after a reset.
		this.renderType = RenderType.m_110451_();
		this.drawMode = 0;
		this.world = null;
		this.pos = null;
		this.block = null;
		this.blockState = null;
		this.tileEntity = null;
		this.item = null;
		this.itemStack = null;
		this.tranformType = null;
		this.posOffset = null;
	}

	/**
	 * Required to be called to load block and left over "info"
	 */
	public void set(BlockGetter world, Block block, BlockPos pos, BlockState blockState) {
		this.world = world;
		// Copied so that a mutable position passed in cannot change the stored one later.
		this.pos = new BlockPos(pos);
		this.block = block;
		this.blockState = blockState;
		// The cast to T is unchecked because of erasure, so a block entity of the wrong type, or
		// null, only shows up where tileEntity is used as T.
		this.tileEntity = (T) world.m_7702_(pos);
	}

	/** Before rendering the block should we set the viewport position? */
	@Override
	public boolean shouldSetViewportPosition() {
		return false;
	}

	@Override
	public boolean shouldRender(RenderLevelLastEvent event, BlockGetter world) {
		return false;
	}

	@Override
	public void renderWorldLastEvent(RenderLevelLastEvent event, BlockGetter world) {

	}

	@Override
	public boolean renderBlock(BufferBuilder buffer, BlockGetter world, BlockPos pos, BlockState state) {
		return false;
	}

	/**
	 * Receives BlockEntity rather than T because the class implements
	 * BlockEntityRenderer<BlockEntity>; the body is empty.
	 */
	@Override
	public void m_6922_(BlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {

		
	}
	


}
