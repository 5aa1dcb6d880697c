// Stand-in for Minecraft's EntityType (plain): factory, spawn group and dimensions; the vanilla types the stand-ins need.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_1657> PLAYER = register("player",
            new class_1299<>((type, world) -> new class_1657(world), class_1311.field_17715, class_4048.method_18385(0.6F, 1.8F)));
    public static final class_1299<class_1588> ZOMBIE = register("zombie",
            new class_1299<>(class_1588::new, class_1311.MONSTER, class_4048.method_18385(0.6F, 1.95F)));

    static {
        class_5132.register(ZOMBIE, class_1308.method_26828()
                .method_26868(class_5134.field_23717, 35.0)
                .method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.ARMOR, 2.0).build());
    }

    private final EntityFactory<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(EntityFactory<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), type);
    }

    public T create(class_1937 world) {
        // Always returns a new entity, unlike Minecraft, whose create can return null when the
        // type's feature is not enabled in the world.
        return factory.create(this, world);
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    @SuppressWarnings("unchecked")
    public T downcast(class_1297 entity) {
        return entity.getType() == this ? (T) entity : null;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41177.getId(this));
    }

    public interface EntityFactory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
