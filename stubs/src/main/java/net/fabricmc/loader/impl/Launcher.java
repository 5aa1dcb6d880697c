// Stand-in for the game's start (Fabric Loader's launcher with a one-player server): runs the mod's entrypoints, then a console.
// A client start also keeps a client world that the server's entities are copied into, as the game's entity tracker does.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;
import mod.azure.azurelib.common.animation.controller.AzAnimationController;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5132;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_8046;
import net.minecraft.class_897;
import net.spell_engine.internals.SpellHelper;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;

public final class Launcher {
    private final boolean client;
    private final class_3218 world = new class_3218(0L);
    private final class_1657 player = new class_1657(world);
    private final class_1937 clientWorld = new class_1937(true, 0L);

    public Launcher(boolean client) {
        this.client = client;
        world.method_8649(player);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1 || !List.of("server", "client").contains(args[0])) {
            System.err.println("usage: Launcher server|client");
            System.exit(2);
        }
        boolean client = args[0].equals("client");
        runEntrypoints(client);
        Launcher launcher = new Launcher(client);
        System.out.println("player " + launcher.player.method_5628());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println(launcher.execute(line.trim()));
        }
    }

    /** Fabric's part: the environment type, each "main" entrypoint, then on a client each "client" one. */
    public static void runEntrypoints(boolean client) throws ReflectiveOperationException {
        FabricLoader.getInstance().setEnvironmentType(client ? EnvType.CLIENT : EnvType.SERVER);
        for (String name : entrypoints("main")) ((ModInitializer) instantiate(name)).onInitialize();
        // A server start runs no "server" entrypoints here, while Fabric Loader runs them on a
        // dedicated server.
        if (client) {
            for (String name : entrypoints("client")) ((ClientModInitializer) instantiate(name)).onInitializeClient();
        }
    }

    private static List<String> entrypoints(String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject json : FabricLoader.getInstance().getModJsons()) {
            JsonObject entrypoints = json.getAsJsonObject("entrypoints");
            // Each entry must be a JSON string here, while Fabric Loader also accepts an object
            // that names an adapter and a value.
            if (entrypoints != null && entrypoints.has(kind)) entrypoints.getAsJsonArray(kind).forEach(e -> names.add(e.getAsString()));
        }
        return names;
    }

    private static Object instantiate(String name) throws ReflectiveOperationException {
        // Only a plain class name with a no-argument constructor works here, while Fabric Loader's
        // default adapter also takes method and field references written as Class::member.
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    public class_3218 world() {
        return world;
    }

    public class_1937 clientWorld() {
        return clientWorld;
    }

    public class_1657 player() {
        return player;
    }

    /** Runs one console command and returns its one result line. */
    public String execute(String line) {
        String[] a = line.split("\\s+");
        try {
            switch (a[0]) {
                case "cast": {
                    Object result = SpellHelper.cast(player, class_2960.method_60654(a[1]), a.length > 2 ? entity(a[2]) : null);
                    return "cast " + a[1] + ": " + (result instanceof class_1297 e ? "projectile " + e.method_5628() : result);
                }
                case "summon": {
                    class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(a[1]));
                    if (type == null) return "error: unknown entity type " + a[1];
                    class_1297 e = type.create(world);
                    e.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    world.method_8649(e);
                    return "summoned " + a[1] + " " + e.method_5628();
                }
                case "hurt": {
                    class_1297 e = entity(a[1]);
                    boolean hurt = e.method_5643(new class_1282(a.length > 3 ? entity(a[3]) : null), Float.parseFloat(a[2]));
                    return "hurt " + a[1] + ": " + hurt + (e instanceof class_1309 l ? " health " + l.method_6032() : "");
                }
                case "tick": {
                    int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                    for (int i = 0; i < n; i++) {
                        world.tick();
                        if (client) {
                            track();
                            clientWorld.tick();
                        }
                    }
                    return "ticked " + n;
                }
                case "list":
                    return list();
                case "reload":
                    return reload();
                case "tp": {
                    class_1297 e = entity(a[1]);
                    e.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    return "tp " + a[1] + ": " + e.method_23317() + " " + e.method_23318() + " " + e.method_23321();
                }
                case "render":
                    if (client) {
                        track();
                        class_1297 copy = clientWorld.method_8469(entity(a[1]).method_5628());
                        if (copy == null) throw new IllegalArgumentException("no client copy of " + a[1]);
                        return render(copy);
                    }
                default:
                    return "error: unknown command " + a[0];
            }
        } catch (RuntimeException e) {
            return "error: " + e;
        }
    }

    private class_1297 entity(String id) {
        class_1297 e = world.method_8469(Integer.parseInt(id));
        if (e == null) throw new IllegalArgumentException("no entity " + id);
        return e;
    }

    /** Each server entity but the player gets a client copy with its id, then takes its position, velocity, tracked data and attacking state. */
    private void track() {
        for (class_1297 copy : clientWorld.getEntities()) {
            if (world.method_8469(copy.method_5628()) == null) copy.method_31472();
        }
        for (class_1297 e : world.getEntities()) {
            if (e == player || e.isRemoved()) continue;
            class_1297 copy = clientWorld.method_8469(e.method_5628());
            if (copy == null) {
                copy = e.getType().create(clientWorld);
                copy.method_5838(e.method_5628());
                clientWorld.method_8649(copy);
            }
            copy.setPos(e.method_23317(), e.method_23318(), e.method_23321());
            copy.method_18800(e.method_18798().field_1352, e.method_18798().field_1351, e.method_18798().field_1350);
            // The whole data tracker is copied on each call, while Minecraft's entity tracker
            // sends only the entries that changed since its last update.
            copy.method_5841().copyFrom(e.method_5841());
            if (e instanceof class_1308 m) ((class_1308) copy).method_19540(m.method_5968() != null);
        }
    }

    private static String id(class_1297 e) {
        return e == null ? "-" : String.valueOf(e.method_5628());
    }

    private String list() {
        StringJoiner out = new StringJoiner("\n");
        for (class_1297 e : world.getEntities()) {
            if (e.isRemoved()) continue;
            StringBuilder s = new StringBuilder(String.format(Locale.ROOT, "%d %s at (%.2f, %.2f, %.2f) age %d",
                    e.method_5628(), e.getType(), e.method_23317(), e.method_23318(), e.method_23321(), e.field_6012));
            if (e instanceof class_1309 l) s.append(String.format(Locale.ROOT, " health %.1f/%.1f", l.method_6032(), l.method_6063()));
            if (e instanceof class_8046 o) s.append(" owner ").append(id(o.method_24921()));
            if (e instanceof class_1308 m) s.append(" target ").append(id(m.method_5968()));
            if (e == player) {
                s.append(" effects ").append(player.getStatusEffects());
                s.append(String.format(Locale.ROOT, " soul power %.2f", SpellPower.getSpellPower(SpellSchools.SOUL, player).randomValue()));
            } else {
                class_2487 nbt = new class_2487();
                e.method_5652(nbt);
                s.append(" data ").append(nbt);
            }
            out.add(s);
        }
        return out.toString();
    }

    /** As a chunk reload does: each entity but the player is written to NBT and read back into a new one, with its attributes' base values and health. */
    private String reload() {
        StringJoiner out = new StringJoiner(", ", "reloaded ", "");
        for (class_1297 old : List.copyOf(world.getEntities())) {
            if (old == player || old.isRemoved()) continue;
            class_2487 nbt = new class_2487();
            old.method_5652(nbt);
            // The new entity gets a fresh id, and its UUID follows from that id, while Minecraft
            // reads the saved UUID back from NBT.
            class_1297 loaded = old.getType().create(world);
            loaded.setPos(old.method_23317(), old.method_23318(), old.method_23321());
            loaded.method_5749(nbt);
            if (old instanceof class_1309 l && loaded instanceof class_1309 n) {
                // Minecraft reads attribute base values and health back from the saved NBT; here
                // they are copied straight from the old entity, so they come back even if the
                // entity's NBT code writes none.
                class_5132.of(old.getType()).baseValues().keySet().forEach(a -> n.method_5996(a).method_6192(l.method_5996(a).method_6201()));
                n.method_6033(l.method_6032());
            }
            old.method_31472();
            world.method_8649(loaded);
            out.add(old.method_5628() + " -> " + loaded.method_5628());
        }
        return out.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String render(class_1297 e) {
        class_5617 factory = EntityRendererRegistry.get((class_1299) e.getType());
        if (factory == null) return "error: no renderer for " + e.getType();
        class_897 renderer = factory.create(new class_5617.class_5618());
        List<class_1921> layers = new ArrayList<>();
        List<Integer> alphas = new ArrayList<>();
        renderer.method_3936(e, 0F, 0F, new class_4587(), layer -> {
            layers.add(layer);
            return new RecordingConsumer(alphas);
        }, 15728880);
        return "render " + e.method_5628() + ": " + renderer.getClass().getSimpleName() + " texture " + renderer.method_3931(e)
                + " layer " + (layers.isEmpty() ? "-" : layers.get(0)) + " vertices " + alphas.size()
                + " alpha " + (alphas.isEmpty() ? "-" : alphas.get(0)) + " animations " + animations(renderer, e);
    }

    /** The latest animation on each controller of the renderer's animator, in its order. */
    private static String animations(class_897<?> renderer, class_1297 e) {
        if (!(renderer instanceof AzEntityRenderer<?> az) || az.getAnimator() == null) return "-";
        StringJoiner out = new StringJoiner(",");
        for (AzAnimationController controller : az.getAnimator().getAnimationControllerContainer().getAll()) {
            AzCommand latest = AzCommand.latest(e, controller.name());
            out.add(controller.name() + "=" + (latest == null ? "-" : latest.animationName()));
        }
        return out.toString();
    }

    /** A vertex consumer that keeps the alpha of each vertex drawn. */
    private record RecordingConsumer(List<Integer> alphas) implements class_4588 {
        public class_4588 method_22912(float x, float y, float z) {
            return this;
        }

        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            alphas.add(alpha);
            return this;
        }

        public class_4588 method_22913(float u, float v) {
            return this;
        }

        public class_4588 method_60796(int u, int v) {
            return this;
        }

        public class_4588 method_22921(int u, int v) {
            return this;
        }

        public class_4588 method_22914(float x, float y, float z) {
            return this;
        }
    }
}
