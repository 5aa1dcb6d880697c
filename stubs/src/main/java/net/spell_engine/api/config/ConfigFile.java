// Stand-in for Spell Engine's ConfigFile: the equipment config, weapon and armor set settings by name.
package net.spell_engine.api.config;

import java.util.LinkedHashMap;

public class ConfigFile {
    public static class Equipment {
        public LinkedHashMap<String, WeaponConfig> weapons = new LinkedHashMap<>();
        public LinkedHashMap<String, ArmorSetConfig> armor_sets = new LinkedHashMap<>();
    }
}
