// Stand-in for Minecraft's ItemStack (plain): one item.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1935 item) {
        this.item = item.asItem();
    }

    public class_1792 getItem() {
        return item;
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
