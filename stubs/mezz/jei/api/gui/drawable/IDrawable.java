// Stand-in for JEI's mezz.jei.api.gui.drawable.IDrawable: holds only what this mod calls (nothing is drawn).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
