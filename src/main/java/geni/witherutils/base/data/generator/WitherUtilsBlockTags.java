/*
 * Generates block tag data under the witherutils namespace when the data generator runs this
 * provider. Each primary block entry that is not a liquid or air gets the pickaxe-mineable and
 * iron-tool tags. Several mod tags then include vanilla tags by reference, so they follow vanilla
 * membership. The hammer tag therefore also takes in the mod blocks added to the pickaxe tag.
 */
package geni.witherutils.base.data.generator;

import geni.witherutils.base.common.init.WUTBlocks;
import geni.witherutils.base.common.init.WUTTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class WitherUtilsBlockTags extends BlockTagsProvider {
    
    public WitherUtilsBlockTags(DataGenerator gen, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper file) {
        // The mod id here sets the namespace of the generated tag files, which are written to the
        // generator's pack output.
        super(gen.getPackOutput(), lookupProvider, "witherutils", file);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        
        WUTBlocks.BLOCKS.getPrimaryEntries().forEach(block -> {
            // Liquid and air blocks are skipped, so only the other blocks get harvest tags.
            if(!(block.get() instanceof LiquidBlock) && !(block.get() instanceof AirBlock)) {
                tag(BlockTags.MINEABLE_WITH_PICKAXE).add(block.get());
                tag(BlockTags.NEEDS_IRON_TOOL).add(block.get());
            }
        });
        
        // Referencing the pickaxe tag makes every pickaxe-mineable block, including the mod blocks
        // tagged above, mineable with the hammer.
        tag(WUTTags.Blocks.MINEABLE_WITH_HAMMER).addTags(BlockTags.MINEABLE_WITH_PICKAXE);
        
        // Mod levels 0 to 3 map in order to the vanilla stone, iron, diamond and netherite
        // incorrect-tool tags.
        tag(WUTTags.Blocks.INCORRECT_FOR_LEVEL0).addTags(BlockTags.INCORRECT_FOR_STONE_TOOL);
        tag(WUTTags.Blocks.INCORRECT_FOR_LEVEL1).addTags(BlockTags.INCORRECT_FOR_IRON_TOOL);
        tag(WUTTags.Blocks.INCORRECT_FOR_LEVEL2).addTags(BlockTags.INCORRECT_FOR_DIAMOND_TOOL);
        tag(WUTTags.Blocks.INCORRECT_FOR_LEVEL3).addTags(BlockTags.INCORRECT_FOR_NETHERITE_TOOL);
        
        // The pick tag joins the shovel and pickaxe sets, so a block in either one is included.
        tag(WUTTags.Blocks.MINEABLE_WITH_PICK).addTags(BlockTags.MINEABLE_WITH_SHOVEL, BlockTags.MINEABLE_WITH_PICKAXE);

    }
    
    @Override
    public String getName() {
        // Identifies this provider to the data generator.
        return "WitherUtils BlockTags";
    }

}
