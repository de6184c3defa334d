/*
 * Defines the JEI page for hammer recipes, with a background cut from the shared recipe texture,
 * the hammer as its icon, one input slot and one output slot. JEI calls setRecipe to place the
 * slots, then calls draw on each frame. draw renders the recipe's block as a tilted 3D model, with
 * the input item rocking above it. The recipes come from the fixed list in getRecipes, which the
 * plugin registers under TYPE.
 */
package geni.witherutils.base.common.plugin;

import geni.witherutils.api.WitherUtilsRegistry;
import geni.witherutils.base.common.init.WUTBlocks;
import geni.witherutils.base.common.init.WUTItems;
import geni.witherutils.base.data.recipes.HammerRecipe;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.joml.Quaternionf;

public class HammerRecipeCategory implements IRecipeCategory<HammerRecipe> {

	public static final ResourceLocation TEXTURES = WitherUtilsRegistry.loc("textures/jei/wut_recipe.png");
	
	/**
	 * The key that the plugin uses to match catalysts and recipes to this category.
	 */
	public static final RecipeType<HammerRecipe> TYPE = RecipeType.create("witherutils", "hammer", HammerRecipe.class);

	private final IDrawable background;

	private final IDrawable icon;


	public HammerRecipeCategory(@Nonnull IGuiHelper guiHelper) {
		// Takes the top-left 162 by 80 pixel region of the texture; the slot and render
		// coordinates below are relative to this area.
		this.background = guiHelper.createDrawable(TEXTURES, 0, 0, 162, 80);
		this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(WUTItems.HAMMER.get()));
	}

	/**
	 * Builds a new list on each call, holding one recipe made from the vanilla anvil, the hammer
	 * and the mod's own anvil.
	 */
	@Nonnull
	public static List<HammerRecipe> getRecipes() {
		List<HammerRecipe> recipes = new ArrayList<>();
		recipes.add(new HammerRecipe(new ItemStack(Blocks.ANVIL), new ItemStack(WUTItems.HAMMER.get()), new ItemStack(WUTBlocks.ANVIL.get())));
		
		return recipes;
	}

	@Nonnull
	public static List<ItemStack> getCatalysts() {
		return List.of(new ItemStack(WUTItems.HAMMER.get()));
	}

	@Nonnull
	@Override
	public RecipeType<HammerRecipe> getRecipeType() {
		return TYPE;
	}

	@Nonnull
	@Override
	public Component getTitle() {
		return Component.literal("Hammer");
	}

	@Nonnull
	@Override
	public IDrawable getBackground() {
		return this.background;
	}

	@Nonnull
	@Override
	public IDrawable getIcon() {
		return this.icon;
	}

	@Override
	public void setRecipe(@Nonnull IRecipeLayoutBuilder builder, @Nonnull HammerRecipe recipe, @Nonnull IFocusGroup focuses) {
		// Only input and output get slots. The recipe's block has no slot, so it appears only as
		// the model painted in draw.
		builder.addSlot(RecipeIngredientRole.INPUT,	9, 25).addItemStack(recipe.input());
		
		builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 25).addItemStack(recipe.output());
	}

	@Override
	public void draw(@Nonnull HammerRecipe recipe, @Nonnull IRecipeSlotsView recipeSlotsView, @Nonnull GuiGraphics guiGraphics, double mouseX, double mouseY) {
		MultiBufferSource.BufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
		ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
		BlockRenderDispatcher dispatcher = Minecraft.getInstance().getBlockRenderer();
		Quaternionf quat = new Quaternionf();
		
		// The fixed tilt gives the block a three-quarter view.
		quat.rotationXYZ(0.5235987755982988F, 0.7853981633974483F, 0.0F);
		guiGraphics.pose().pushPose();
		guiGraphics.pose().translate(52.0F, 40.0F, 96.0F);
		// 16 makes one block unit span 16 GUI pixels. The negative Y scale flips the model
		// upright, because screen Y grows downward.
		guiGraphics.pose().scale(16.0F, -16.0F, 16.0f);
		guiGraphics.pose().mulPose(quat);
		// Turns the block item back into its block and renders that block's default state. The
		// item's own data does not affect the model.
		BlockState state = Block.byItem(recipe.block().getItem()).defaultBlockState();			
		// 15728880 = full-bright packed light
		dispatcher.renderSingleBlock(state, guiGraphics.pose(), bufferSource, 15728880, OverlayTexture.NO_OVERLAY, ModelData.EMPTY, null);
		// Pops the pose so the block's transform does not leak into the item render that follows.
		guiGraphics.pose().popPose();
		
		Quaternionf rotquat = new Quaternionf();		
		guiGraphics.pose().pushPose();
		guiGraphics.pose().translate(63.0f, 16.0F, 112.0F);
		float scale = 16;
		guiGraphics.pose().scale((float)scale, (float)scale, (float)scale);
		// rotationXYZ overwrites the quaternion instead of adding to it. That lets this one object
		// be reused below for the separate swing rotation.
		rotquat.rotationXYZ(0, 0.25f, 0.5f);
		guiGraphics.pose().mulPose(rotquat);
		
		// swing the input item back and forth over time
		float time = Minecraft.getInstance().level.getLevelData().getGameTime() + Minecraft.getInstance().getFps();
		// sin stays in -1 to 1, so offset stays in -0.1 to 0.1. At the peak, 12 * 0.1 gives a 1.2
		// radian swing around Z, so the item rocks by at most that much in either direction.
		float offset = (float) (Math.sin(time / 3.0) / 10);
		rotquat.rotationXYZ(0, 0.0f, 12 * offset);
		guiGraphics.pose().mulPose(rotquat);
		
		ItemStack toDisplay = recipe.input();			
		itemRenderer.renderStatic(toDisplay, ItemDisplayContext.FIXED, 15728880, OverlayTexture.NO_OVERLAY, guiGraphics.pose(), bufferSource, null, 0);

		guiGraphics.pose().popPose();
		// Flushes the queued block and item geometry now, so both show up during this frame's
		// category drawing.
		bufferSource.endBatch();
	}
}
