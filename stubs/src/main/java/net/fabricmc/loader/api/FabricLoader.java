// Stand-in for Fabric Loader's FabricLoader: environment type, loaded mods (every fabric.mod.json on the class path) and config folder.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /**
     * Starts as SERVER and can be changed at any time, while Fabric Loader fixes the side when the
     * game starts.
     */
    private EnvType environmentType = EnvType.SERVER;
    private List<JsonObject> modJsons;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public void setEnvironmentType(EnvType environmentType) {
        this.environmentType = environmentType;
    }

    public boolean isModLoaded(String id) {
        // Built-in ids such as minecraft or java, and "provides" aliases, give false here, unlike
        // Fabric Loader.
        return getModJsons().stream().anyMatch(json -> json.has("id") && json.get("id").getAsString().equals(id));
    }

    public Path getConfigDir() {
        return Path.of("config");
    }

    public synchronized List<JsonObject> getModJsons() {
        if (modJsons == null) {
            List<JsonObject> jsons = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        jsons.add(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            modJsons = List.copyOf(jsons);
        }
        return modJsons;
    }
}
