// Stand-in for AzureLib's AzAnimationControllerBuilder (plain): collects a controller's settings and builds it.
package mod.azure.azurelib.common.animation.controller;

import mod.azure.azurelib.common.animation.easing.AzEasingTypes;

public class AzAnimationControllerBuilder {
    private final String name;
    private int transitionLength;
    private AzEasingTypes easingType = AzEasingTypes.LINEAR;

    AzAnimationControllerBuilder(String name) {
        this.name = name;
    }

    public AzAnimationControllerBuilder setTransitionLength(int ticks) {
        this.transitionLength = ticks;
        return this;
    }

    public AzAnimationControllerBuilder setEasingType(AzEasingTypes easingType) {
        this.easingType = easingType;
        return this;
    }

    public AzAnimationController build() {
        return new AzAnimationController(name, transitionLength, easingType);
    }
}
