// Stand-in for AzureLib's AzAnimationControllerContainer (plain): an animator's controllers by name.
package mod.azure.azurelib.common.animation.controller;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AzAnimationControllerContainer<T> {
    private final Map<String, AzAnimationController> controllers = new LinkedHashMap<>();

    public void add(AzAnimationController... added) {
        for (AzAnimationController controller : added) {
            controllers.put(controller.name(), controller);
        }
    }

    public Collection<AzAnimationController> getAll() {
        return Collections.unmodifiableCollection(controllers.values());
    }
}
