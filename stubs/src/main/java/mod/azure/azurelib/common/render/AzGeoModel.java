// Stand-in for AzureLib's baked geo model (plain): the bones of a geo model JSON, read from assets/<ns>/<path>.
package mod.azure.azurelib.common.render;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public record AzGeoModel(List<Bone> bones) {
    public record Bone(String name, float pivotX, float pivotY, float pivotZ) {
    }

    public static AzGeoModel load(class_2960 location) {
        List<Bone> bones = new ArrayList<>();
        try (InputStream in = open(location)) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement geometry : root.getAsJsonArray("minecraft:geometry")) {
                JsonObject geo = geometry.getAsJsonObject();
                if (!geo.has("bones")) continue;
                // Only each bone's name and pivot are kept, with 0, 0, 0 when the pivot is absent;
                // cubes, rotation and parent are skipped, whereas AzureLib's baked model builds
                // bones with their cubes and hierarchy.
                for (JsonElement b : geo.getAsJsonArray("bones")) {
                    JsonObject bone = b.getAsJsonObject();
                    float[] p = new float[3];
                    if (bone.has("pivot")) {
                        for (int i = 0; i < 3; i++) p[i] = bone.getAsJsonArray("pivot").get(i).getAsFloat();
                    }
                    bones.add(new Bone(bone.get("name").getAsString(), p[0], p[1], p[2]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new AzGeoModel(List.copyOf(bones));
    }

    // Opens and closes the resource; throws when it is missing.
    public static void require(class_2960 location) {
        try {
            open(location).close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream open(class_2960 location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        InputStream in = AzGeoModel.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing resource " + path + " (" + location + ")");
        return in;
    }
}
