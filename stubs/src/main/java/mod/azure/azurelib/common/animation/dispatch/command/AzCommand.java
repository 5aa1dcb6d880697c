// Stand-in for AzureLib's AzCommand (plain): an animation command; sending it records it as the latest animation on its controller for the entity's id, so one sent on the server reaches the client's copy.
package mod.azure.azurelib.common.animation.dispatch.command;

import java.util.HashMap;
import java.util.Map;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;
import net.minecraft.class_1297;

public record AzCommand(String controllerName, String animationName, AzPlayBehaviors playBehavior, float startTickOffset,
                        float animationSpeed, float transitionLength, float freezeTickOffset, float repeatXTimes, boolean isReversing) {
    private static final Map<Integer, Map<String, AzCommand>> LATEST = new HashMap<>();

    public static AzCommand create(String controllerName, String animationName, AzPlayBehaviors playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior, 0F, 1F, 0F, 0F, 0F, false);
    }

    public static AzCommand create(String controllerName, String animationName, AzPlayBehaviors playBehavior, float startTickOffset,
                                   float animationSpeed, float transitionLength, float freezeTickOffset, float repeatXTimes, boolean isReversing) {
        return new AzCommand(controllerName, animationName, playBehavior, startTickOffset, animationSpeed, transitionLength,
                freezeTickOffset, repeatXTimes, isReversing);
    }

    public void sendForEntity(class_1297 entity) {
        synchronized (LATEST) {
            LATEST.computeIfAbsent(entity.method_5628(), e -> new HashMap<>()).put(controllerName, this);
        }
    }

    // The last command sent for this entity's id on that controller, or null when none was.
    public static AzCommand latest(class_1297 entity, String controllerName) {
        synchronized (LATEST) {
            return LATEST.getOrDefault(entity.method_5628(), Map.of()).get(controllerName);
        }
    }
}
