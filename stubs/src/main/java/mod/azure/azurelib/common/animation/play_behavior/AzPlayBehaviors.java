// Stand-in for AzureLib's AzPlayBehaviors (plain): how an animation plays.
package mod.azure.azurelib.common.animation.play_behavior;

public enum AzPlayBehaviors {
    PLAY_ONCE, LOOP, HOLD_ON_LAST_FRAME
}
