/*
 * Mod's common startup: it refreshes two config files kept in a "soulwarden" directory, registers
 * weapons, effects, attributes, items, armor sets and four entity types, then attaches default
 * attributes, a custom model id, sounds and spell deliveries, and finally saves the equipment
 * config. The four static entity type fields are filled only inside onInitialize, and DruidsClient
 * reads them when it binds renderers. Effects, attributes, items, armor and entities each register
 * inside their own try block, so an exception in one group prints a fixed line to stderr and the
 * later groups still run.
 */
package com.midadex.druids;

import com.midadex.druids.config.Default;
import com.midadex.druids.config.TweaksConfig;
import com.midadex.druids.entity.AncestralGuardianEntity;
import com.midadex.druids.entity.BoundSoulEntity;
import com.midadex.druids.entity.SoulFragmentEntity;
import com.midadex.druids.entity.TotemEntity;
import com.midadex.druids.items.Armors.Armors;
import com.midadex.druids.items.DruidWeapons;
import com.midadex.druids.items.ItemsInit;
import com.midadex.druids.spells.SpellsV2;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;
import net.spell_engine.api.config.ConfigFile;
import net.spell_engine.api.render.CustomModels;
import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Druids implements ModInitializer {
    /**
     * The logger name, MODID and every namespace written out literally below all use the same
     * "soulwarden" string.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("soulwarden");
    public static final String MODID = "soulwarden";
    /**
     * These stay null until onInitialize assigns them; if the entity try block throws before an
     * assignment, that field stays null when the default attribute registrations after the block
     * use it.
     */
    public static class_1299<SoulFragmentEntity> SOUL_FRAGMENT;
    public static class_1299<BoundSoulEntity> BOUND_SOUL;
    public static class_1299<AncestralGuardianEntity> ANCESTRAL_GUARDIAN;
    public static class_1299<TotemEntity> TOTEM;
    /**
     * Built when the class loads, with the config directory and sanitize flag set through the
     * builder; onInitialize calls refresh on it before the weapon and armor registration steps.
     */
    public static ConfigManager<TweaksConfig> tweaksConfig = new ConfigManager<TweaksConfig>
            ("tweaks", new TweaksConfig())
            .builder()
            .setDirectory("soulwarden")
            .sanitize(true)
            .build();
    /**
     * Seeded with Default.itemConfig; its weapons list and armor_sets list feed weapon and armor
     * registration in onInitialize.
     */
    public static ConfigManager<ConfigFile.Equipment> itemConfig = new ConfigManager<ConfigFile.Equipment>
            ("equipment", Default.itemConfig)
            .builder()
            .setDirectory("soulwarden")
            .sanitize(true)
            .build();
    @Override
    public void onInitialize()    {
        // Both refreshes come first so that the weapon and armor registrations below read the
        // refreshed config values.
        itemConfig.refresh();
        tweaksConfig.refresh();
        // Unlike the groups after it, weapon registration has no try block, so an exception here
        // ends onInitialize before anything below runs.
        DruidWeapons.register(itemConfig.value.weapons);

        try {


                DruidsEffects.register();
            // The environment check only decides whether the message prints; effect registration
            // above runs in every environment.
            if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                System.out.println("Synced ITEM registry to client.");
            }

        }
        catch (Exception ignored){
            System.err.println("Error registering or syncing custom effects: ");

        }

        try {

            DruidsAttributes.register();
        }
        catch (Exception ignored){
            System.err.println("Error registering or syncing custom attributes: ");



        }
        try {

            ItemsInit.register();
        }
        catch (Exception ignored){
            System.err.println("Error registering or syncing custom items: ");



        }
        try {
            // Armor sets are taken from the equipment config's armor_sets list.
            Armors.register(itemConfig.value.armor_sets);

        }
        catch (Exception ignored){
            System.err.println("Error registering or syncing custom armors: ");



        }
        try
        {

            // Each entity type gets a soulwarden id, a size from method_18385 (0.5 by 0.5 here,
            // 0.6 by 1.8 for the other three), a 64-block tracking range and a tracked update rate
            // (10 here, 3 for the others). All four use the same class_1311 spawn group constant.
            SOUL_FRAGMENT = class_2378.method_10230(
                    class_7923.field_41177,
                    class_2960.method_60655("soulwarden", "soul_fragment"),
                    FabricEntityTypeBuilder.create(class_1311.field_17715, SoulFragmentEntity::new)
                            .dimensions(class_4048.method_18385(0.5F, 0.5F))
                            .trackRangeBlocks(64)
                            .trackedUpdateRate(10)
                            .build()

            );

            BOUND_SOUL = class_2378.method_10230(
                    class_7923.field_41177,
                    class_2960.method_60655("soulwarden", "bound_soul"),
                    FabricEntityTypeBuilder.create(class_1311.field_17715, BoundSoulEntity::new)
                            .dimensions(class_4048.method_18385(0.6F, 1.8F))
                            .trackRangeBlocks(64)
                            .trackedUpdateRate(3)
                            .build()

            );
            ANCESTRAL_GUARDIAN = class_2378.method_10230(
                    class_7923.field_41177,
                    class_2960.method_60655("soulwarden", "ancestral_guardian"),
                    FabricEntityTypeBuilder.create(class_1311.field_17715, AncestralGuardianEntity::new)
                            .dimensions(class_4048.method_18385(0.6F, 1.8F))
                            .trackRangeBlocks(64)
                            .trackedUpdateRate(3)
                            .build()

            );
            TOTEM = class_2378.method_10230(
                    class_7923.field_41177,
                    class_2960.method_60655("soulwarden", "totem"),
                    FabricEntityTypeBuilder.create(class_1311.field_17715, TotemEntity::new)
                            .dimensions(class_4048.method_18385(0.6F, 1.8F))
                            .trackRangeBlocks(64)
                            .trackedUpdateRate(3)
                            .build()

            );
        }
        catch (Exception ignored){
            System.err.println("Error registering or syncing custom entities: ");



        }
        // Each entity class supplies its own attribute builder; the totem uses createAttributes
        // rather than createMobAttributes.
        FabricDefaultAttributeRegistry.register(SOUL_FRAGMENT, SoulFragmentEntity.method_26828());
        FabricDefaultAttributeRegistry.register(BOUND_SOUL, BoundSoulEntity.createMobAttributes());
        FabricDefaultAttributeRegistry.register(ANCESTRAL_GUARDIAN, AncestralGuardianEntity.createMobAttributes());
        FabricDefaultAttributeRegistry.register(TOTEM, TotemEntity.createAttributes());
        // Adds one extra model id, spell_projectile/necrospirit, to Spell Engine's custom model
        // list.
        CustomModels.registerModelIds(
                List.of(class_2960.method_60655("soulwarden","spell_projectile/necrospirit"))
        );
        DruidsSounds.register();
        SpellsV2.registerDeliveries();
        // Writes the current equipment config values back out after all registration has run.
        itemConfig.save();

    }
}
