// Stand-in for AzureLib's AzEntityAnimator (plain): an entity animator that builds its controllers and names its animation file.
package mod.azure.azurelib.common.animation.impl;

import mod.azure.azurelib.common.animation.AzAnimatorConfig;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerContainer;
import net.minecraft.class_1297;
import net.minecraft.class_2960;

public abstract class AzEntityAnimator<T extends class_1297> {
    private final AzAnimatorConfig config;
    private AzAnimationControllerContainer<T> controllers;

    protected AzEntityAnimator(AzAnimatorConfig config) {
        this.config = config;
    }

    public abstract void registerControllers(AzAnimationControllerContainer<T> container);

    public abstract class_2960 getAnimationLocation(T animatable);

    public AzAnimatorConfig getConfig() {
        return config;
    }

    // Built on first use, after the subclass's fields are set (the renderer asks right after creating the animator).
    public AzAnimationControllerContainer<T> getAnimationControllerContainer() {
        if (controllers == null) {
            controllers = new AzAnimationControllerContainer<>();
            registerControllers(controllers);
        }
        return controllers;
    }
}
