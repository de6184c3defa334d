// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox: a one-line text field that takes typed characters while focused and tells its responder of each change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private boolean focused;
	@Nullable private Consumer<String> responder;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void m_94151_(Consumer<String> responder) { this.responder = responder; }
	public void m_94199_(int maxLength) { this.maxLength = maxLength; }
	public String m_94155_() { return value; }

	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (responder != null) responder.accept(value);
	}
	public boolean m_93696_() { return focused; }
	public void m_94120_() {}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		focused = f_93624_ && mouseX >= f_93620_ && mouseX < f_93620_ + f_93618_ && mouseY >= f_93621_ && mouseY < f_93621_ + f_93619_;
		return focused;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (!focused || !f_93623_ || Character.isISOControl(codePoint) || value.length() >= maxLength) return false;
		// There is no cursor here, so typing always appends and backspace always cuts the last
		// character, whereas the game's box edits at the cursor.
		m_94144_(value + codePoint);
		return true;
	}

	/** Backspace (259) removes the last character. */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!focused || keyCode != 259 || value.isEmpty()) return false;
		m_94144_(value.substring(0, value.length() - 1));
		return true;
	}
}
