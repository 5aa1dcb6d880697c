/*
 * Supplies the AzureLib animator for TotemEntity and the commands that trigger its animations.
 * Three controller builders are created for each animator instance and built into the container
 * when registerControllers runs. Every animation is read from the single file in ANIMATIONS. The
 * nested record sends four play-once animations, and each one names one of those three
 * controllers.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.entity.TotemEntity;

import java.util.List;

import mod.azure.azurelib.common.animation.AzAnimatorConfig;
import mod.azure.azurelib.common.animation.controller.AzAnimationController;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerBuilder;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.common.animation.easing.AzEasingTypes;
import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class TotemAnimationProvider extends AzEntityAnimator<TotemEntity> {

    private static final class_2960 ANIMATIONS = class_2960.method_60655("soulwarden", "animations/totem.animation.json");

    /**
     * Each builder is bound to this animator through the this argument, so the list belongs to one
     * instance. base_controller blends over 5, while dash and attacks blend over 2 with bezier
     * easing, so charge, rise and smash switch over a shorter transition than idle.
     */
    public List<AzAnimationControllerBuilder> builders = List.of(

            AzAnimationController.builder(this,"base_controller")
                    .setTransitionLength(5),

            AzAnimationController.builder(this,"dash")
                    .setTransitionLength(2)
                    .setEasingType(AzEasingTypes.BEZIER),


            AzAnimationController.builder(this,"attacks")
                    .setTransitionLength(2)
                    .setEasingType(AzEasingTypes.BEZIER)
    );


    public TotemAnimationProvider() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<TotemEntity> animationControllerContainer) {
        for (AzAnimationControllerBuilder controller : builders) {
            animationControllerContainer.add(controller.build());
        }
    }

    /**
     * The same location is returned for every totem, whatever instance is passed in.
     */
    @Override
    public @NotNull class_2960 getAnimationLocation(TotemEntity animatable) {
        return ANIMATIONS;
    }

    /**
     * The methods here act on their animatable argument, not on the entity component, so the two
     * may be different totems.
     */
    public record MinibossAnimationDispatcher(TotemEntity entity) {

        /**
         * RISE and CHARGE share the dash controller, while IDLE and SMASH each have a controller
         * of their own.
         */
        public final static AzCommand IDLE = AzCommand.create("base_controller", "animation.totem.idle", AzPlayBehaviors.PLAY_ONCE);
        public final static AzCommand CHARGE = AzCommand.create("dash", "animation.totem.charge", AzPlayBehaviors.PLAY_ONCE);
        public final static AzCommand SMASH = AzCommand.create("attacks", "animation.totem.smash", AzPlayBehaviors.PLAY_ONCE);
        public final static AzCommand RISE = AzCommand.create("dash", "animation.totem.rise",AzPlayBehaviors.PLAY_ONCE);


        public void rise(TotemEntity animatable) {
            RISE.sendForEntity(animatable);
        }
        public void charge(TotemEntity animatable) {
            CHARGE.sendForEntity(animatable);
        }
        public void smash(TotemEntity animatable) {
            SMASH.sendForEntity(animatable);
        }

        public void idle(TotemEntity animatable) {
            IDLE.sendForEntity(animatable);
        }

    }
}
