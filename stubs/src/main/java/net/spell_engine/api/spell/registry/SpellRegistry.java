// Stand-in for Spell Engine's spell registry: spells read once each from data/<ns>/spell/<name>.json on the class path.
package net.spell_engine.api.spell.registry;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;

public final class SpellRegistry {
    public static final class_2378<Spell> REGISTRY = new class_2378<>(class_2960.method_60655("spell_engine", "spell"));
    private static final Gson GSON = new Gson();

    /** The spell's entry, read and registered on first use; null when there is no such file. */
    public static synchronized class_6880<Spell> getEntry(class_2960 id) {
        class_6880<Spell> entry = REGISTRY.getEntry(id);
        if (entry != null) return entry;
        String path = "data/" + id.getNamespace() + "/spell/" + id.getPath() + ".json";
        InputStream in = SpellRegistry.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Spell spell = GSON.fromJson(reader, Spell.class);
            if (spell == null || spell.school() == null) throw new IllegalStateException("Spell " + path + " has no known school");
            return class_2378.method_47985(REGISTRY, id, spell);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
