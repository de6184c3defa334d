// Stand-in for Forge's net.minecraftforge.client.event.RenderGameOverlayEvent (1.18): holds only what this mod calls; fired on the Forge bus around each HUD element.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
	public enum ElementType { ALL, HELMET, HOTBAR, TEXT }

	private final PoseStack poseStack;
	private final float partialTicks;
	private final Window window;
	private final ElementType type;

	public RenderGameOverlayEvent(PoseStack poseStack, float partialTicks, Window window, ElementType type) {
		this.poseStack = poseStack;
		this.partialTicks = partialTicks;
		this.window = window;
		this.type = type;
	}

	public PoseStack getMatrixStack() { return poseStack; }
	public float getPartialTicks() { return partialTicks; }
	public Window getWindow() { return window; }
	public ElementType getType() { return type; }

	public static class Post extends RenderGameOverlayEvent {
		public Post(PoseStack poseStack, float partialTicks, Window window, ElementType type) { super(poseStack, partialTicks, window, type); }
	}
}
