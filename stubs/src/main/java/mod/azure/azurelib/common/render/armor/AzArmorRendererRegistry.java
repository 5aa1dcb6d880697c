// Stand-in for AzureLib's AzArmorRendererRegistry (plain): armor renderers by item, each built on first use.
package mod.azure.azurelib.common.render.armor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.class_1792;

public final class AzArmorRendererRegistry {
    private static final Map<class_1792, Supplier<AzArmorRenderer>> SUPPLIERS = new HashMap<>();
    private static final Map<class_1792, AzArmorRenderer> BUILT = new HashMap<>();

    public static synchronized void register(class_1792 item, Supplier<AzArmorRenderer> renderer) {
        SUPPLIERS.put(item, renderer);
        BUILT.remove(item);
    }

    // The item's renderer, or null when none is registered.
    public static synchronized AzArmorRenderer get(class_1792 item) {
        return SUPPLIERS.containsKey(item) ? BUILT.computeIfAbsent(item, i -> SUPPLIERS.get(i).get()) : null;
    }
}
