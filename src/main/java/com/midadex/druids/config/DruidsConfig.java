/*
 * Holds two string-keyed maps, one of weapon configs and one of armor set configs, both starting
 * empty.
 */
package com.midadex.druids.config;

import java.util.HashMap;
import java.util.Map;

import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.WeaponConfig;

public class DruidsConfig {
    public Map<String, WeaponConfig> melee_weapons = new HashMap<>();
    public Map<String, ArmorSetConfig> armor_sets = new HashMap<>();
}
