// Stand-in for Fabric API's ItemGroupEvents: a group's entries are what its listeners add.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    private ItemGroupEvents() {
    }

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> new Event<>());
    }

    public static List<class_1792> entriesOf(class_5321<class_1761> key) {
        List<class_1792> entries = new ArrayList<>();
        for (ModifyEntries listener : modifyEntriesEvent(key).listeners()) {
            listener.modifyEntries(item -> entries.add(item.asItem()));
        }
        return entries;
    }

    public interface ModifyEntries {
        void modifyEntries(class_1761.class_7704 entries);
    }
}
