// Stand-in for Spell Engine's CustomModels: the extra model ids mods ask the client to load.
package net.spell_engine.api.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_2960;

public final class CustomModels {
    private static final List<class_2960> MODEL_IDS = new ArrayList<>();

    public static void registerModelIds(List<class_2960> ids) {
        MODEL_IDS.addAll(ids);
    }

    public static List<class_2960> modelIds() {
        return Collections.unmodifiableList(MODEL_IDS);
    }
}
