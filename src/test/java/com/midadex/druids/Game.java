/*
 * Shared helpers for the tests. start() clears the config directory, runs the entrypoints and
 * returns a launcher. spawn() creates an entity, places it and adds it to a world, and tick()
 * advances a world a given number of times.
 */
package com.midadex.druids;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;

/** Starts the game as the launcher does (each test class runs in its own JVM) and spawns entities into its world. */
final class Game {
    private Game() {
    }

    static Launcher start(boolean client) {
        // Clearing first makes every start write fresh default configs.
        wipeConfig();
        try {
            Launcher.runEntrypoints(client);
        } catch (ReflectiveOperationException e) {
            // Wraps the checked reflection failure so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return new Launcher(client);
    }

    static void wipeConfig() {
        Path config = Path.of("config");
        if (!Files.exists(config)) return;
        try (Stream<Path> files = Files.walk(config)) {
            // Reverse order deletes files before the directories that hold them; the result of
            // each delete is ignored.
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static <T extends class_1297> T spawn(class_1937 world, class_1299<T> type, double x, double y, double z) {
        T entity = type.create(world);
        entity.setPos(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
