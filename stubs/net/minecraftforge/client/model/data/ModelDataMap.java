// Stand-in for Forge's net.minecraftforge.client.model.data.ModelDataMap: holds only what this mod calls.
package net.minecraftforge.client.model.data;

public class ModelDataMap implements IModelData {

    public static class Builder {

        public ModelDataMap build() {
            return new ModelDataMap();
        }
    }
}
