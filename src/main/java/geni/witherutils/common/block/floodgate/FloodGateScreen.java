/*
 * Client screen for the flood gate container. It shows the fluid tank, the offset on each axis and
 * a render toggle, and it lets the player edit the gate's X, Y and Z scale. A click first changes
 * the field on the block entity reached through the container, so the screen updates at once, and
 * then sends a PacketTileData with the field index and block position to the server. Scale buttons
 * keep each value within 1 to 63. m_7286_ draws the background, the offset text, the bar, the
 * toggle state and a hover tooltip.
 */
package geni.witherutils.common.block.floodgate;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.client.gui.widget.FluidStackWidget;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.common.util.UtilRenderItem;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FloodGateScreen extends WitherBaseScreen<FloodGateContainer> {
	
	/**
	 * The font is taken once, when the screen object is built.
	 */
	private final Font fontRenderer = Minecraft.m_91087_().f_91062_;
	int eftimer = 0;

	public FloodGateScreen(FloodGateContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);

	}

	/**
	 * eftimer is reset each time the screen is set up, and the tank widget is placed 65, 22 inside
	 * the GUI origin with a size of 16 by 47.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		eftimer = 0;

		// The widget receives a method reference rather than the tank itself, so it reads the
		// current tank every time it draws.
		this.m_169394_(new FluidStackWidget(this, ((FloodGateContainer)f_97732_).blockentity::getFluidTank, 65 + f_97735_, 22 + f_97736_, 16, 47));
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		m_7025_(ms, mouseX, mouseY);	
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	}

	@Override
	protected void m_7286_(PoseStack stack, float partialTicks, int mouseX, int mouseY) {

		drawBackground(stack, TextureRegistry.FLOODGATE);
		drawEffect(stack, partialTicks);

		// The bar receives the block entity's redstone requirement, checked freshly on each frame.
		renderBar(stack, mouseX, mouseY, partialTicks, ((FloodGateContainer)f_97732_).blockentity.requiresRedstone());

		// The "on" button image appears only while render is 1, at the same 138, 63 spot that
		// m_6375_ treats as the toggle.
		if (((FloodGateContainer)f_97732_).blockentity.getRender() == 1) {
			drawRenderOnButton(stack, 138, 63);
		}
		
		final List<Component> list = new ArrayList<>();
		// The tooltip key follows the same render flag: renderon when it is 1, renderoff
		// otherwise.
		if (m_6774_(129, 23, 18, 18, mouseX, mouseY)) {
			list.add(Component.m_237110_(UtilChat.lang(((FloodGateContainer)f_97732_).blockentity.getRender() == 1 ? "gui.witherutils.renderon" : "gui.witherutils.renderoff"),
					new Object[] { this.f_97735_ + 8, this.f_97736_ - 12, 16777215 }));
		}

		m_96597_(stack, list, mouseX, mouseY);
	}

	/**
	 * Each axis offset is turned into a string and drawn as text. X and Z share a column at x 95,
	 * in the rows of the scale buttons at y 29 and 45, while Y is drawn at 168, 65, below the
	 * column of Y buttons at x 161.
	 */
	protected void drawEffect(PoseStack stack, float partialTicks) {
	
		String OFFSETX = String.valueOf(((FloodGateContainer)f_97732_).blockentity.getOffsetAxis(Direction.Axis.X));	
		String OFFSETY = String.valueOf(((FloodGateContainer)f_97732_).blockentity.getOffsetAxis(Direction.Axis.Y));	
		String OFFSETZ = String.valueOf(((FloodGateContainer)f_97732_).blockentity.getOffsetAxis(Direction.Axis.Z));	
	        fontRenderer.m_92883_(stack, I18n.m_118938_(OFFSETX, new Object[0]), f_97735_ + 95, f_97736_ + 33, 5285857);
	        fontRenderer.m_92883_(stack, I18n.m_118938_(OFFSETY, new Object[0]), f_97735_ + 168, f_97736_ + 65, 5285857);
	        fontRenderer.m_92883_(stack, I18n.m_118938_(OFFSETZ, new Object[0]), f_97735_ + 95, f_97736_ + 49, 5285857);
	}
	
	/**
	 * Draws two gear textures only when the guieffects config is on. Any long modulo 1 is 0, so
	 * the large gear's angle reduces to (-360 + speed) * speed and the small one's to (45 + speed)
	 * * speed; a speed of 10 gives -3500 and 550 degrees.
	 */
	public void renderRotatingGear(PoseStack ms, int mouseX, int mouseY, float partialTicks, int currentSpeed) {
		Vector3f center = UtilRenderItem.getCenterScaled();
		float scale = UtilRenderItem.getSizeScaled();
		
		// This scale and translation apply to the caller's stack before the per-gear push, so they
		// stay in effect after the method returns.
		ms.m_85841_((scale + 1.0f), (scale + 1.0f), (scale + 1.0f));
		ms.m_85837_(center.m_122239_() + 0.5f, center.m_122260_() + 0.5f, center.m_122269_() + 0.5f);
		
		if((boolean) ConfigHandler.COMMON.guieffects.get()) {
			Minecraft mc = Minecraft.m_91087_();
			
	        ms.m_85836_();
	        ms.m_85841_(8.8f, 8.8f, 8.8f);
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			RenderSystem.m_157456_(0, TextureRegistry.GEAR);
		    ms.m_85837_(f_97735_ - 82, f_97736_ + 2, 0);
			rotateAroundPivot(ms, new Vector3f(0, 0, 0), Vector3f.f_122227_, (-360f + currentSpeed) * (mc.f_91074_.f_108545_.m_46467_() % 1L + currentSpeed), true);
			m_93133_(ms, -7, -7, 0, 0, 14, 14, 14, 14);
		    ms.m_85849_();
		    
	        ms.m_85836_();
	        ms.m_85841_(4.8f, 4.8f, 4.8f);
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			RenderSystem.m_157456_(0, TextureRegistry.GEAR);
		    ms.m_85837_(f_97735_ - 80, f_97736_ + 2, 0);
			rotateAroundPivot(ms, new Vector3f(0, 0, 0), Vector3f.f_122227_, (45f + currentSpeed) * (mc.f_91074_.f_108545_.m_46467_() % 1L + currentSpeed), true);
			m_93133_(ms, -7, -7, 0, 0, 14, 14, 14, 14);
		    ms.m_85849_();
		    
		}
    }
	
	/**
	 * Moves to the pivot, rotates, then moves back, so the rotation turns around the pivot instead
	 * of the origin. With the zero pivot used above, the two moves cancel out.
	 */
	public static void rotateAroundPivot(PoseStack poseStack, Vector3f pivot, Vector3f axis, float angle, boolean degrees) {
	    poseStack.m_85837_(pivot.m_122239_(), pivot.m_122260_(), pivot.m_122269_());
	    poseStack.m_85845_(new Quaternion(axis, angle, degrees));
	    poseStack.m_85837_(-pivot.m_122239_(), -pivot.m_122260_(), -pivot.m_122269_());
	}
	
	/**
	 * Buttons are checked in order and the first match handles the click. Any handled click
	 * returns true without reaching the base class, and only clicks outside every button fall
	 * through to super.
	 */
	@Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) 
    {
		if (m_6774_(138, 63, 14, 14, mouseX, mouseY)) {	
			// The toggle flips render between 0 and 1 locally. Its packet carries only the field
			// index and position, while the scale buttons also send the new value.
			if(((FloodGateContainer)f_97732_).blockentity.getRender() == 1) {
				((FloodGateContainer)f_97732_).blockentity.setField(FloodGateBlockEntity.Fields.RENDER.ordinal(), 0);
			} else {
				((FloodGateContainer)f_97732_).blockentity.setField(FloodGateBlockEntity.Fields.RENDER.ordinal(), 1);
			}
			
			playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FloodGateBlockEntity.Fields.RENDER.ordinal(), ((FloodGateContainer)f_97732_).blockentity.m_58899_()));

		} 
		else if (m_6774_(108, 29, 14, 14, mouseX, mouseY)) {
			int f = FloodGateBlockEntity.Fields.SCALEX.ordinal();
			// Each scale is decremented only while it is above 1 and incremented only while it is
			// below 63. The packet is still sent when the clamp blocks a change: pressing minus at
			// 1 sends 1 again.
			if(((FloodGateContainer)f_97732_).blockentity.getField(f) > 1) {
			((FloodGateContainer)f_97732_).blockentity.setField(f, ((FloodGateContainer)f_97732_).blockentity.getField(f) - 1);
			}
			playDownSound(Minecraft.m_91087_().m_91106_());
			// The value sent is read back after the local change, so the server receives the
			// clamped result.
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, ((FloodGateContainer)f_97732_).blockentity.getField(f), ((FloodGateContainer)f_97732_).blockentity.m_58899_()));
		}
		else if (m_6774_(142, 29, 14, 14, mouseX, mouseY)) {	
			int f = FloodGateBlockEntity.Fields.SCALEX.ordinal();
			if(((FloodGateContainer)f_97732_).blockentity.getField(f) < 63) {
			((FloodGateContainer)f_97732_).blockentity.setField(f, ((FloodGateContainer)f_97732_).blockentity.getField(f) + 1);
			}
			playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, ((FloodGateContainer)f_97732_).blockentity.getField(f), ((FloodGateContainer)f_97732_).blockentity.m_58899_()));
		} 
		else if (m_6774_(161, 29, 14, 14, mouseX, mouseY)) {	
			// Y uses a vertical pair at x 161: the top button (y 29) lowers the value and the
			// lower one (y 45) raises it.
			int f = FloodGateBlockEntity.Fields.SCALEY.ordinal();
			if(((FloodGateContainer)f_97732_).blockentity.getField(f) > 1) {
			((FloodGateContainer)f_97732_).blockentity.setField(f, ((FloodGateContainer)f_97732_).blockentity.getField(f) - 1);
			}
			playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, ((FloodGateContainer)f_97732_).blockentity.getField(f), ((FloodGateContainer)f_97732_).blockentity.m_58899_()));
		} 
		else if (m_6774_(161, 45, 14, 14, mouseX, mouseY)) {	
			int f = FloodGateBlockEntity.Fields.SCALEY.ordinal();
			if(((FloodGateContainer)f_97732_).blockentity.getField(f) < 63) {
			((FloodGateContainer)f_97732_).blockentity.setField(f, ((FloodGateContainer)f_97732_).blockentity.getField(f) + 1);
			}
			playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, ((FloodGateContainer)f_97732_).blockentity.getField(f), ((FloodGateContainer)f_97732_).blockentity.m_58899_()));
		} 
		else if (m_6774_(108, 45, 14, 14, mouseX, mouseY)) {	
			// Z uses the second row: 108 lowers it and 142 raises it, mirroring the X row at y 29.
			int f = FloodGateBlockEntity.Fields.SCALEZ.ordinal();
			if(((FloodGateContainer)f_97732_).blockentity.getField(f) > 1) {
			((FloodGateContainer)f_97732_).blockentity.setField(f, ((FloodGateContainer)f_97732_).blockentity.getField(f) - 1);
			}
			playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, ((FloodGateContainer)f_97732_).blockentity.getField(f), ((FloodGateContainer)f_97732_).blockentity.m_58899_()));
		} 
		else if (m_6774_(142, 45, 14, 14, mouseX, mouseY)) {	
			int f = FloodGateBlockEntity.Fields.SCALEZ.ordinal();
			if(((FloodGateContainer)f_97732_).blockentity.getField(f) < 63) {
			((FloodGateContainer)f_97732_).blockentity.setField(f, ((FloodGateContainer)f_97732_).blockentity.getField(f) + 1);
			}
			playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, ((FloodGateContainer)f_97732_).blockentity.getField(f), ((FloodGateContainer)f_97732_).blockentity.m_58899_()));
		}  
		else {
			return super.m_6375_(mouseX, mouseY, mouseButton);
		}	
		return true;
	}

	@Override
	protected String getBarName() {
		// This name is handed to the base screen through this override.
		return "FloodGate";
	}
	
	@Override
	protected Vector2i getBackgroundImageSize() {
		// The background size reported to the base screen is 226 wide by 248 high.
		return new Vector2i(226, 248);
	}
}
