// Stand-in for AzureLib's AzAnimatorConfig (plain): the animator settings; only the default exists.
package mod.azure.azurelib.common.animation;

public record AzAnimatorConfig() {
    public static AzAnimatorConfig defaultConfig() {
        return new AzAnimatorConfig();
    }
}
