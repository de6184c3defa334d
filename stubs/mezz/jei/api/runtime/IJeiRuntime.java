// Stand-in for JEI's mezz.jei.api.runtime.IJeiRuntime: holds only what this mod calls.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
}
