// Stand-in for tiny_config's ConfigManager: a value kept as pretty-printed JSON in config/<directory>/<name>.json.
package net.tiny_config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final String name;
    private String directory = "";
    private boolean sanitize;
    public T value;

    public ConfigManager(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }

    public Builder builder() {
        return new Builder();
    }

    public Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(directory).resolve(name + ".json");
    }

    /** Loads the file when it exists (keys it lacks keep the class's defaults), then saves when sanitizing or it was missing. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        Path path = path();
        boolean exists = Files.exists(path);
        if (exists) {
            try (Reader reader = Files.newBufferedReader(path)) {
                T loaded = (T) GSON.fromJson(reader, value.getClass());
                if (loaded != null) value = loaded;
            } catch (Exception e) {
                System.err.println("Warning: could not read config " + path + ", keeping defaults: " + e.getMessage());
            }
        }
        if (sanitize || !exists) save();
    }

    public void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Builder {
        public Builder setDirectory(String directory) {
            ConfigManager.this.directory = directory;
            return this;
        }

        public Builder sanitize(boolean sanitize) {
            ConfigManager.this.sanitize = sanitize;
            return this;
        }

        public ConfigManager<T> build() {
            return ConfigManager.this;
        }
    }
}
