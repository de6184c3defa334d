/*
 * Basin GUI that draws the background, a scroll handle and a grid of monster buttons with 4
 * columns and 3 rows. The grid shows up to 12 entries from the container's list, starting at
 * startIndex. Mouse-wheel scrolling moves startIndex by whole rows of 4 and keeps scrollOffs
 * between 0 and 1. Scrolling and the active bar depend on displayMonsters, which containerChanged
 * sets through the container's update listener when the tank has fluid and the monster list is not
 * empty.
 */
package geni.witherutils.common.block.basin;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.registry.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class WitherBasinScreen extends WitherBaseScreen<WitherBasinContainer> {

	/**
	 * Registry key that getMonsterEntities leaves out.
	 */
	private static final ResourceLocation DRAGON = new ResourceLocation("minecraft", "ender_dragon");

	/**
	 * Fraction from 0 to 1 of the scroll travel; it drives both the handle position and
	 * startIndex.
	 */
	private float scrollOffs;
	private boolean scrolling;
	private int startIndex;
	private boolean displayMonsters;

	public WitherBasinScreen(WitherBasinContainer screenContainer, Inventory inv, Component titleIn) {
		super(screenContainer, inv, titleIn);
		// Hooks containerChanged into the container, so each change notice recomputes
		// displayMonsters.
		screenContainer.registerUpdateListener(this::containerChanged);
		setHasBarEffect();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		renderBar(ms, mouseX, mouseY, partialTicks, this.f_97732_.blockentity.tank.isEmpty());
		m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		m_7333_(ms);
		drawBackground(ms, TextureRegistry.BASIN);

		int leftPos = this.f_97735_;
		int topPos = this.f_97736_;

		m_93228_(ms, leftPos, topPos, 0, 0, f_97726_, f_97727_);

		// The handle moves over 41 pixels; for example, scrollOffs 0.5 places it 20 pixels below
		// its start.
		int scrollY = (int) (41.0F * this.scrollOffs);

		// Texture u is 176 for an active bar and 188 for an inactive one.
		m_93228_(ms, leftPos + 119, topPos + 23 + scrollY, 176 + (this.isScrollBarActive() ? 0 : 12), 0, 12, 15);

		int buttonsLeft = this.f_97735_ + 52;
		int buttonsTop = this.f_97736_ + 14;
		// Exclusive end of the visible window: startIndex plus 12 buttons.
		int buttonsStart = this.startIndex + 12;

		renderButtons(ms, mouseX, mouseY, buttonsLeft, buttonsTop, buttonsStart);
		renderMonsters(buttonsLeft, buttonsTop, buttonsStart);

	}

	private void renderButtons(PoseStack ms, int mouseX, int mouseY, int leftPos, int topPos, int startIndex) {
		for (int index = this.startIndex; index < startIndex && index < this.f_97732_.getNumMonsters(); ++index) {
			int relIndex = index - this.startIndex;
			// Example: relIndex 5 gives column 1 and row 1, so x = leftPos + 16 and y = topPos +
			// 20.
			int x = leftPos + relIndex % 4 * 16;
			int row = relIndex / 4;
			int y = topPos + row * 18 + 2;
			int v = this.f_97727_;
			// The selected entry uses the texture strip 18 pixels further down and a hovered entry
			// uses the one 36 down; selection wins over hover.
			if (index == this.f_97732_.getSelectedMonsterIndex()) {
				v += 18;
			} else if (mouseX >= x && mouseY >= y && mouseX < x + 16 && mouseY < y + 18) {
				v += 36;
			}
			this.m_93228_(ms, x, y - 1, 0, v, 16, 18);
		}
	}

	private void renderMonsters(int leftPos, int topPos, int startIndex) {
		List<ResourceLocation> list = this.f_97732_.getMonsters();
		for (int index = this.startIndex; index < startIndex && index < this.f_97732_.getNumMonsters(); ++index) {
			int relIndex = index - this.startIndex;
			int x = leftPos + relIndex % 4 * 16;
			int row = relIndex / 4;
			int y = topPos + row * 18 + 2;
			// Each entry is drawn as an Items.f_42521_ stack with the entity's registry key as its
			// overlay text.
			this.f_96541_.m_91291_().m_115174_(this.f_96547_, new ItemStack(Items.f_42521_), x, y, list.get(index).toString());

		}
	}

	@Override
	protected String getBarName() {
		return "Basin";
	}

	public static List<ResourceLocation> getMonsterEntities() {

		List<ResourceLocation> entities = new ArrayList<ResourceLocation>();
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			// Entities in MobCategory.MISC are skipped, and so is any null key or key equal to
			// DRAGON.
			if (type.m_20674_() == MobCategory.MISC) {
				continue;
			}

			ResourceLocation key = ForgeRegistries.ENTITIES.getKey(type);
			if (key != null && !key.equals(DRAGON)) {
				entities.add(key);
			}

		}
		return entities;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		// The bar is active only with more than 12 entries, which makes offscreenRows at least 1,
		// so the division below never divides by zero.
		if (this.isScrollBarActive()) {
			int offscreenRows = this.getOffscreenRows();
			this.scrollOffs = (float) ((double) this.scrollOffs - delta / (double) offscreenRows);
			this.scrollOffs = Mth.m_14036_(this.scrollOffs, 0.0F, 1.0F);
			// Example: 20 entries make 5 rows, so 2 are offscreen. One notch down (delta -1) from
			// 0 sets scrollOffs to 0.5, and startIndex = (int)(1.0 + 0.5) * 4 = 4.
			this.startIndex = (int) ((double) (this.scrollOffs * (float) offscreenRows) + 0.5D) * 4;
		}
		// The wheel event is reported as handled even when nothing scrolls.
		return true;
	}

	private boolean isScrollBarActive() {
		return this.displayMonsters && this.f_97732_.getNumMonsters() > 12;
	}

	protected int getOffscreenRows() {
		// Rows are rounded up, minus the 3 that fit; for example, 13 entries give 4 - 3 = 1.
		return (this.f_97732_.getNumMonsters() + 4 - 1) / 4 - 3;
	}

	private void containerChanged() {
		this.displayMonsters = this.f_97732_.hasInputFluid();
		if (!this.displayMonsters) {
			// Hiding the list resets scrolling, so the list reappears at the top.
			this.scrollOffs = 0.0F;
			this.startIndex = 0;
		}
	}

}
