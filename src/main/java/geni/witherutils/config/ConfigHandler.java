/*
 * Declares the mod's common settings with Forge's config spec. One shared builder is handed to the
 * nested General class, whose constructor defines every entry inside named sections. The finished
 * spec is built from that builder only afterwards. Each entry stays on the General instance as a
 * value handle, so other code reads settings through COMMON once the spec has been registered and
 * loaded. A few plain static fields sit beside the handles and hold fixed numbers that the spec
 * does not manage.
 */
package geni.witherutils.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds the shared builder, the General settings instance and the built spec; all three are static
 * and are initialized in declaration order.
 */
public class ConfigHandler {

    /**
     * Collects every comment, section and entry. General's constructor writes into it both through
     * its parameter and directly through this field, and both refer to this same object.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Must be created before spec below. Static fields initialize top to bottom, so building the
     * spec first would produce one with none of General's entries.
     */
    public static final General COMMON = new General(BUILDER);
	
    /**
     * Built once COMMON has defined all entries; this is the spec that has to be registered so the
     * handles in COMMON get their values from the config file.
     */
    public static final ForgeConfigSpec spec = BUILDER.build();

    /**
     * A compile-time constant, so General's constructor can use it even though it is declared
     * after COMMON.
     */
    private static final String WALL = "################################################";
    
	/**
	 * Each public final handle is tied to a spec entry; its value comes from the loaded config
	 * file, not from the defaults written in the constructor.
	 */
	public static class General {

        public final ForgeConfigSpec.ConfigValue<Integer> BLUELIMBO_RANGE;
        public final ForgeConfigSpec.ConfigValue<Integer> FISHING_TIMER;
        public final ForgeConfigSpec.ConfigValue<Integer> FISHING_COOLDOWN;
        
        public final ForgeConfigSpec.ConfigValue<Integer> MAGNET_ENERGY_USE;
        public final ForgeConfigSpec.ConfigValue<Integer> MAGNET_MAX_ENERGY;
        public final ForgeConfigSpec.ConfigValue<Integer> MAGNET_RANGE;
        public final ForgeConfigSpec.ConfigValue<Integer> MAGNET_MAX_ITEMS;

        public final ForgeConfigSpec.ConfigValue<Integer> COLLECTOR_RANGE;
        public final ForgeConfigSpec.ConfigValue<Integer> COLLECTOR_MAX_ITEMS;

        /**
         * Plain static values outside the spec, so editing the config file never changes them;
         * there are four ratios, one per upgrade stage.
         */
        public static double[] darkSteelPowerDamgeAbsorptionRatios = new double[] { .5D, .60D, .75D, .95D };
        /**
         * Base storage has no matching spec entry, while the three level values equal the defaults
         * of the WITHERSTEELPOWER_STORAGE entries.
         */
        public static int darkSteelPowerStorageBase = 100000;
        public static int darkSteelPowerStorageLevelOne = 150000;
        public static int darkSteelPowerStorageLevelTwo = 250000;
        public static int darkSteelPowerStorageLevelThree = 1000000;

        /**
         * A single bounded double, unlike the four-entry static array above.
         */
        public final ForgeConfigSpec.DoubleValue WITHERSTEELPOWER_DAMAGE_ABRATIOS;
        public final ForgeConfigSpec.ConfigValue<Integer> WITHERSTEELPOWER_STORAGE_LVLONE;
        public final ForgeConfigSpec.ConfigValue<Integer> WITHERSTEELPOWER_STORAGE_LVLTWO;
        public final ForgeConfigSpec.ConfigValue<Integer> WITHERSTEELPOWER_STORAGE_LVLTHREE;
        public final ForgeConfigSpec.ConfigValue<Integer> SOLAR_ENERGY_IN;
        public final ForgeConfigSpec.ConfigValue<Integer> ENERGYUPGRADE_LVLONE_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> ENERGYUPGRADE_LVLTWO_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> ENERGYUPGRADE_LVLTHREE_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> SOLARUPGRADE_LVLONE_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> SOLARUPGRADE_LVLTWO_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> SOLARUPGRADE_LVLTHREE_COST;
        
        public final ForgeConfigSpec.ConfigValue<Integer> FEATHERFALL_ENERGY_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> SQUIDJUMP_ENERGY_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> JUMPING_ENERGY_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> SPRINTING_ENERGY_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> VISION_ENERGY_COST;
        public final ForgeConfigSpec.ConfigValue<Integer> VISION_LEVELS_COST;

        public final ForgeConfigSpec.ConfigValue<Integer> ENERGYBUFFERSIZE;
        public final ForgeConfigSpec.ConfigValue<Integer> ENERGYTRANSFERRATE;
        
        public final ForgeConfigSpec.ConfigValue<Integer> FLUIDBUFFERSIZE;
        public final ForgeConfigSpec.ConfigValue<Integer> FLUIDTRANSFERRATE;
        
        public final ForgeConfigSpec.ConfigValue<Integer> ITEMFLOWRATE;
        public final ForgeConfigSpec.ConfigValue<Integer> ITEMEXTRACTRATE;
        
        public final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_ARMOR_HUD;
        
        public final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_WITHER_WORMS;
        
        public final ForgeConfigSpec.BooleanValue blockEffects;
        
        public final ForgeConfigSpec.BooleanValue uncrafthammersmash;
        public final ForgeConfigSpec.DoubleValue uncrafthammerchance;
        
        public final ForgeConfigSpec.DoubleValue lillydropchance;
        public final ForgeConfigSpec.DoubleValue skulldropchance;
        
        public final ForgeConfigSpec.BooleanValue guieffects;
        public final ForgeConfigSpec.BooleanValue anvileffects;
        
        public final ForgeConfigSpec.ConfigValue<Integer> tankCapacity;
        
        public final ForgeConfigSpec.ConfigValue<String> imageHosts;

		/**
		 * Each push opens a section and the matching pop closes it, so an entry's key in the file
		 * is its section path plus its name, for example witherutils.conduit.energybuffer.
		 */
		public General(ForgeConfigSpec.Builder builder) {

			// Opens the top-level section that every later section nests inside; the WALL strings
			// frame the section comment in the written file.
			builder.comment(WALL, "Configuration:" , WALL).push("witherutils");

			builder.comment(WALL, " Conduits" , WALL).push("conduit");

            // Default 32000, accepted from 1 to 128000; a value in the file outside those bounds
            // fails the spec's validation.
            ENERGYBUFFERSIZE = BUILDER.comment("How many the EnergyConduit can buffer.")
                    .defineInRange("energybuffer", 32000, 1, 128000);
            ENERGYTRANSFERRATE = BUILDER.comment("How many EnergyConduit can transfer.")
                    .defineInRange("energytransfer", 1000, 100, 32000);

			// Same pattern as the energy pair: buffer default 16 within 1 to 32, transfer default
			// 1000 within 100 to 32000.
			FLUIDBUFFERSIZE = BUILDER.comment("How many the FluidConduit can buffer.")
					.defineInRange("fluidbuffer", 16, 1, 32);
			FLUIDTRANSFERRATE = BUILDER.comment("How many the FluidConduit can transfer.")
					.defineInRange("fluidtransfer", 1000, 100, 32000);

            // Both item rates default to 1 and are bounded from 1 to 64, so zero or negative rates
            // cannot pass validation.
            ITEMFLOWRATE = BUILDER.comment("How fast the Items can flow.")
                    .defineInRange("itemflow", 1, 1, 64);
			ITEMEXTRACTRATE = BUILDER.comment("How fast the Items can deliver to next Point.")
					.defineInRange("itemextract", 1, 1, 64);    

             // Closes conduit, so the next section is a sibling under witherutils rather than
             // nested inside it.
             builder.pop();

			// The file key uses the push name, entity, not the label text in the comment.
			builder.comment(WALL, " Spawnable Ambient Entity" , WALL).push("entity");

             SPAWN_WITHER_WORMS = BUILDER.comment("If true, by a minimum Chance of HoeHoe the Ground, a WitherWorm is spawned.")
                    .define("wormspawn", true);

             builder.pop();

             // Pushes armor; the SteelArmor section further down pushes the same name, so both
             // groups' keys land under witherutils.armor.
             builder.comment(WALL, " Armor Hud Overlay" , WALL).push("armor");

             ENABLE_ARMOR_HUD = BUILDER.comment("Controls how the Hud can display/overlay the Armor Informations.")
                     .define("armorhud", true);
             
             builder.pop();
             
             builder.comment(WALL, " Fisher" , WALL).push("fisher");

             // A plain define with no bounds accepts any integer in the file, including zero or
             // negative values; the same holds for every other entry defined with only a default.
             FISHING_TIMER = builder.comment("How many Ticks needed for one Fishing Fishes Fish.").define("timer", 100);
             FISHING_COOLDOWN = builder.comment("How many Ticks needed for one Fishing Fishes Fish Cooldown.").define("cooldown", 25);

             builder.pop();

             builder.comment(WALL, " Fluids" , WALL).push("fluids");

             // The key range recurs in fluids, magnet and collector; the different section paths
             // keep the three entries apart.
             BLUELIMBO_RANGE = builder.comment("The Maximum Distance, the Blue Limbo Fluid can suck in.").define("range", 5);
             
             builder.pop();
             
             builder.comment(WALL, " Magnet" , WALL).push("magnet");

             MAGNET_ENERGY_USE = builder.comment("How many Energy is used, when the Magnet is ON.").define("energyUse", 1);
             MAGNET_MAX_ENERGY = builder.comment("The Maximum Energy, the Magnet can have when fully loaded.").define("maxEnergy", 100000);
			 MAGNET_RANGE = builder.comment("The Maximum Distance, the Magnet can find Items to suck on.").define("range", 5);
             MAGNET_MAX_ITEMS = builder.comment("How many Items the Magnet can suck at the same time.").define("maxItems", 20);

             builder.pop();
             
             builder.comment(WALL, " Collector" , WALL).push("collector");

             COLLECTOR_RANGE = builder.comment("The Maximum Distance, the Collector can find Items to suck on.").define("range", 5);
             COLLECTOR_MAX_ITEMS = builder.comment("How many Items the Collector can suck at the same time.").define("maxItems", 20);

             builder.pop();

			 // This is the second push of armor, so these keys join the same table as armorhud and
			 // must not reuse its names.
			 builder.comment(WALL, " SteelArmor" , WALL).push("armor");

             // According to its own text, 0 disables solar input, and the value acts as a
             // multiplier.
             SOLAR_ENERGY_IN = builder.comment("How many Energy is coming in, by Solar Upgrades. multiply... and 0 means solar is disabled").define("energyin", 1);
             
             // Energy and solar upgrades share one default cost ladder of 3, 6 and 12 levels,
             // doubling at each step.
             ENERGYUPGRADE_LVLONE_COST = builder.comment("How many XP Level costs Energy Upgrade Level One").define("energyuplvlonecost", 3);
             ENERGYUPGRADE_LVLTWO_COST = builder.comment("How many XP Level costs Energy Upgrade Level Two").define("energyuplvltwocost", 6);
             ENERGYUPGRADE_LVLTHREE_COST = builder.comment("How many XP Level costs Energy Upgrade Level Three").define("energyuplvlthreecost", 12);
             
             SOLARUPGRADE_LVLONE_COST = builder.comment("How many XP Level costs Solar Upgrade Level One").define("solaruplvlonecost", 3);
             SOLARUPGRADE_LVLTWO_COST = builder.comment("How many XP Level costs Solar Upgrade Level Two").define("solaruplvltwocost", 6);
             SOLARUPGRADE_LVLTHREE_COST = builder.comment("How many XP Level costs Solar Upgrade Level Three").define("solaruplvlthreecost", 12);
             
             FEATHERFALL_ENERGY_COST = builder.comment("How many Energy per Tick is consumed by Free Falling with FeatherFalling Upgrade").define("featherfallcost", 10);
             SQUIDJUMP_ENERGY_COST = builder.comment("How many Energy per Tick is consumed by Jumping with the SquidRing Upgrade").define("squidjumpcost", 10);
             JUMPING_ENERGY_COST = builder.comment("How many Energy per extra Jump is consumed").define("jumpingcost", 99);
             SPRINTING_ENERGY_COST = builder.comment("How many Energy per Tick is consumed by Walking with Sprinting Upgrade").define("sprintingcost", 10);
             VISION_ENERGY_COST = builder.comment("How many Energy per Tick is consumed by activated Night Vision Upgrade").define("nightvisioncost", 10);
             VISION_LEVELS_COST = builder.comment("Number of levels required for the 'Night Vision' upgrade.").define("upgradeCost", 4);

             // Default 0.5, bounded from 0.5 to 0.95. A value of 1 therefore fails validation,
             // even though the text mentions it.
             WITHERSTEELPOWER_DAMAGE_ABRATIOS = builder
                     .comment("A list of the amount of durability damage absorbed when items are powered. In order of upgrade level. 1=100% so items take no durability damage when powered.")
                     .defineInRange("witherSteelPowerDamageAbsorptionRatios", .5D, .5D, .95D);

             // Storage defaults climb 150000, 250000 and 1000000 with no bounds, the same numbers
             // as the static level fields above.
             WITHERSTEELPOWER_STORAGE_LVLONE = builder.comment("Amount of power stored by wither items with a level 1 upgrade.")
                     .define("witherPowerStorageLevelOne", 150000);

             WITHERSTEELPOWER_STORAGE_LVLTWO = builder.comment("Amount of power stored by wither items with a level 2 upgrade.")
                     .define("witherPowerStorageLevelTwo", 250000);

             WITHERSTEELPOWER_STORAGE_LVLTHREE = builder.comment("Amount of power stored by wither items with a level 3 upgrade.")
                     .define("witherPowerStorageLevelThree", 1000000);

			 builder.pop();

			// The inline comment and this entry share the effects section, with the key
			// witherutils.effects.blockEffects.
			builder.comment(WALL, " Block Effects" , WALL).push("effects");

			 // Effects
			blockEffects = builder.comment("Showing some extra Effects when break or place Blocks from WitherUtils.").define("blockEffects", true); 

			 builder.pop();

			builder.comment(WALL, " Fluid Tanks" , WALL).push("tank");

			// Measured in buckets, default 32 within 0 to 128; a capacity of 0 passes validation.
			tankCapacity = BUILDER.comment("The amount of Fluid the Tank can Hold in Bucket Size. 32 Buckets is Standard.")
					.defineInRange("tankBasicCapacity", 32, 0, 128);

            builder.pop();

			builder.comment(WALL, " Hammer Tool" , WALL).push("hammer");

            uncrafthammersmash = BUILDER.comment("Can Hammer uncraft Blocks by Smashing?").define("uncrafthammersmash", true);
			// Bounded from 0.1 to 1, so the chance can be raised to 1 but never set below 0.1.
			uncrafthammerchance = BUILDER.comment("Higher Value = Higher Chance for the Uncraft Hammer Smash.")
					.defineInRange("uncrafthammerchance", 0.5, 0.1, 1);

            builder.pop();

            builder.comment(WALL, " Wither Anvil" , WALL).push("anvil");

            anvileffects = BUILDER.comment("Controls how the WitherAnvil plays Effects, like Clonk or coming out Soul Particles.")
                        .define("anvileffects", true);

            builder.pop();

            // The section name is upper case, giving the key witherutils.GUI.guieffects.
            builder.comment(WALL, " Gui Overlay Effects" , WALL).push("GUI");

             guieffects = BUILDER.comment("Controls how the User Interface can display/overlay Colors and Effects.")
                         .define("guieffects", true);
            
             builder.pop();

             builder.comment(WALL, " Wall Screen and Smart TV" , WALL).push("screen");

             // Stored as one string. Splitting on commas is left to whatever reads it, so a value
             // listing two hosts is still a single entry here.
             imageHosts = BUILDER.comment("The Hosts (comma separated) Pictures may be downloaded from.")
                     .define("imagehosts", "i.imgur.com");

             builder.pop();

             builder.comment(WALL, " Drop Chance" , WALL).push("drops");

             // The minimum equals the default of 0.02, so this chance can only be raised, up to 1.
             lillydropchance = BUILDER.comment("The Chance to become LillySeeds.")
                     .defineInRange("lillydropchance", 0.02D, 0.02D, 1D);
             // Accepted from 0 to 1 with a default of 0.1.
             skulldropchance = BUILDER.comment("The Chance for a Wither Skeleton to drop an extra Skull.")
                     .defineInRange("skulldropchance", 0.1D, 0D, 1D);

             // Closes drops; no entry follows, and spec is built only after this constructor
             // returns.
             builder.pop();
            
        }
    }

}
