package com.midadex.druids.config;

/**
 * Holds optional behavior tweaks; every field defaults to the value that leaves behavior
 * unchanged.
 */
public class TweaksConfig {
    /**
     * When true, items will not check for required mods.
     */
    public boolean ignore_items_required_mods = false;
}
