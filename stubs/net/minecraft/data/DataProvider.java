// Stand-in for Minecraft's net.minecraft.data.DataProvider: a generator of data files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
	void m_6865_(HashCache cache) throws IOException;
}
