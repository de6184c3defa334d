package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.actor.activator.ActivatorBlockEntity;
import geni.witherutils.common.block.actor.clicker.ClickerBlockEntity;
import geni.witherutils.common.block.actor.miner.MinerBlockEntity;
import geni.witherutils.common.block.actor.online.OnlineBlockEntity;
import geni.witherutils.common.block.actor.placer.PlacerBlockEntity;
import geni.witherutils.common.block.actor.pusher.PusherBlockEntity;
import geni.witherutils.common.block.actor.scanner.ScannerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's block entity types (and entity types), each bound to its blocks.
 */
public class EntityRegistry {

	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, WitherUtils.MODID);

	public static final RegistryObject<BlockEntityType<ActivatorBlockEntity>> ACTORACTIVATORBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actoractivator", () -> BlockEntityType.Builder.m_155273_(ActivatorBlockEntity::new, BlockRegistry.ACTORACTIVATOR.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<OnlineBlockEntity>> ACTORONLINEBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actoronline", () -> BlockEntityType.Builder.m_155273_(OnlineBlockEntity::new, BlockRegistry.ACTORONLINE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<ScannerBlockEntity>> ACTORSCANNERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorscanner", () -> BlockEntityType.Builder.m_155273_(ScannerBlockEntity::new, BlockRegistry.ACTORSCANNER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<PusherBlockEntity>> ACTORPUSHERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorpusher", () -> BlockEntityType.Builder.m_155273_(PusherBlockEntity::new, BlockRegistry.ACTORPUSHER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<PlacerBlockEntity>> ACTORPLACERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorplacer", () -> BlockEntityType.Builder.m_155273_(PlacerBlockEntity::new, BlockRegistry.ACTORPLACER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<MinerBlockEntity>> ACTORMINERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorminer", () -> BlockEntityType.Builder.m_155273_(MinerBlockEntity::new, BlockRegistry.ACTORMINER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<ClickerBlockEntity>> ACTORCLICKERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorclicker", () -> BlockEntityType.Builder.m_155273_(ClickerBlockEntity::new, BlockRegistry.ACTORCLICKER.get()).m_58966_(null));
}
