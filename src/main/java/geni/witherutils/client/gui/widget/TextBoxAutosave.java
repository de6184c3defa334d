package geni.witherutils.client.gui.widget;

import geni.witherutils.common.network.PacketTileString;
import geni.witherutils.registry.PacketRegistry;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;

/**
 * A text box bound to a string field of the machine at pos: every change is sent to the server
 * at once (PacketTileString), so there is nothing to save by hand.
 */
public class TextBoxAutosave extends EditBox {

	private final BlockPos pos;
	private final int field;

	public TextBoxAutosave(Font font, int x, int y, int width, BlockPos pos, int field) {
		super(font, x, y, width, 16, new TextComponent(""));
		this.pos = pos;
		this.field = field;
		this.m_94199_(255);
		this.m_94151_(this::save);
	}

	private void save(String text) {
		PacketRegistry.INSTANCE.sendToServer(new PacketTileString(field, text, pos));
	}
}
