// Stand-in for Fabric Loader's Mixin start-up: a Java agent that applies the mixin configs of every fabric.mod.json while classes load.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import com.google.gson.JsonObject;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "net/fabricmc/loader/impl/"};
    private IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (JsonObject json : FabricLoader.getInstance().getModJsons()) {
            // Each "mixins" entry must be a string here, while Fabric Loader also accepts an
            // object with a config and an environment, so no config can be limited to one side
            // here.
            if (json.has("mixins")) json.getAsJsonArray("mixins").forEach(name -> Mixins.addConfiguration(name.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null) return null;
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) return null;
        }
        try {
            synchronized (this) {
                if (transformer == null) transformer = MixinService.transformerFactory.createTransformer();
            }
            String dotted = name.replace('/', '.');
            byte[] result = transformer.transformClassBytes(dotted, dotted, bytes);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
}
