/*
 * Gives the ancestral guardian its client-side animations. One controller named "base_controller"
 * is registered with a transition length of 5, and every guardian resolves to the same animation
 * file. The nested dispatcher record sends commands to that controller for one entity. Idle,
 * aggro-idle and down are shared constants. Walk, walk_aggro and run commands are built on each
 * call so that each carries the speed it is given.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.entity.AncestralGuardianEntity;

import java.util.List;

import mod.azure.azurelib.common.animation.AzAnimatorConfig;
import mod.azure.azurelib.common.animation.controller.AzAnimationController;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerBuilder;
import mod.azure.azurelib.common.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.common.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

/**
 * Animator for the ancestral guardian; every command targets its one controller, "base_controller".
 */
public class AncestralGuardianAnimationProvider extends AzEntityAnimator<AncestralGuardianEntity> {

    /**
     * Returned for every guardian regardless of the animatable passed in, so all guardians read
     * their animations from this single file in the "soulwarden" namespace.
     */
    private static final class_2960 ANIMATIONS = class_2960.method_60655("soulwarden", "animations/ancestral_guardian.animation.json");

    /**
     * The one controller registered; its name must stay equal to the "base_controller" string that
     * every AzCommand in the dispatcher targets.
     */
    public List<AzAnimationControllerBuilder> builders = List.of(
            AzAnimationController.builder(this, "base_controller")
                    .setTransitionLength(5)
    );

    public AncestralGuardianAnimationProvider() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<AncestralGuardianEntity> animationControllerContainer) {
        // Each builder is built into a new controller when the container is filled, so adding a
        // builder to the list adds a controller.
        for (AzAnimationControllerBuilder controller : builders) {
            animationControllerContainer.add(controller.build());
        }
    }

    @Override
    public @NotNull class_2960 getAnimationLocation(AncestralGuardianEntity animatable) {
        return ANIMATIONS;
    }

    /**
     * Sends the guardian's movement animations for the record's entity. Walk, walk_aggro and run
     * play at the speed they are given.
     */
    public record MinibossAnimationDispatcher(AncestralGuardianEntity entity) {

        /**
         * The looping idle commands carry no per-call data, so one shared instance serves every
         * entity.
         */
        public final static AzCommand IDLE = AzCommand.create("base_controller", "animation.ancestral_guardian.idle", AzPlayBehaviors.LOOP);
        public final static AzCommand IDLE_AGGRO = AzCommand.create("base_controller", "animation.ancestral_guardian.idle_aggro", AzPlayBehaviors.LOOP);
        /**
         * Unlike the looping commands, this one holds its last frame, so the guardian keeps the
         * final pose until another command is sent to the same controller.
         */
        public final static AzCommand DOWN = AzCommand.create("base_controller", "animation.ancestral_guardian.down", AzPlayBehaviors.HOLD_ON_LAST_FRAME);

        /**
         * A new looping command is created per call because the speed, passed as the fifth
         * argument, varies; the other numeric arguments are 0 and the flag is false.
         */
        private static AzCommand moving(String animation, float speed) {
            return AzCommand.create("base_controller", animation, AzPlayBehaviors.LOOP, 0F, speed, 0F, 0F, 0F, false);
        }

        public void idle() {
            IDLE.sendForEntity(entity);
        }

        public void idleAggro() {
            IDLE_AGGRO.sendForEntity(entity);
        }

        public void walk(float speed) {
            moving("animation.ancestral_guardian.walk", speed).sendForEntity(entity);
        }

        public void walkAggro(float speed) {
            moving("animation.ancestral_guardian.walk_aggro", speed).sendForEntity(entity);
        }

        public void run(float speed) {
            moving("animation.ancestral_guardian.run", speed).sendForEntity(entity);
        }

        public void setDown() {
            DOWN.sendForEntity(entity);
        }
    }
}
