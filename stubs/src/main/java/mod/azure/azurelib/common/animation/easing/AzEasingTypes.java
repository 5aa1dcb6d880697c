// Stand-in for AzureLib's AzEasingTypes (plain): the easing curves a controller can use.
package mod.azure.azurelib.common.animation.easing;

public enum AzEasingTypes {
    LINEAR, BEZIER
}
