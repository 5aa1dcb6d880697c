package com.midadex.druids.config;

import net.spell_engine.api.config.ConfigFile;

/**
 * Starts empty: Weapon.register and Armor.register put each entry's defaults under its name when the
 * name is missing.
 */
public class Default {
    /**
     * One shared instance. The entries that registration adds are what every later reader sees.
     */
    public final static ConfigFile.Equipment itemConfig;
    static {
        itemConfig = new ConfigFile.Equipment();
    }
}
