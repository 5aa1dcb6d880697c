// Stand-in for AzureLib's AzAnimationController (plain): a named controller with its transition length and easing.
package mod.azure.azurelib.common.animation.controller;

import mod.azure.azurelib.common.animation.easing.AzEasingTypes;
import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;

public record AzAnimationController(String name, int transitionLength, AzEasingTypes easingType) {
    public static AzAnimationControllerBuilder builder(AzEntityAnimator<?> animator, String name) {
        return new AzAnimationControllerBuilder(name);
    }
}
