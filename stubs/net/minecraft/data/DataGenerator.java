// Stand-in for Minecraft's net.minecraft.data.DataGenerator: runs its providers, which write into the output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
	private final Path output;
	private final List<DataProvider> providers = new ArrayList<>();

	public DataGenerator(Path output) { this.output = output; }

	public Path m_123916_() { return output; }

	public void m_123914_(DataProvider provider) { providers.add(provider); }

	public void m_123917_() throws IOException {
		HashCache cache = new HashCache();
		for (DataProvider provider : providers) provider.m_6865_(cache);
	}
}
