package com.midadex.druids.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.spell_engine.entity.SpellProjectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Spirit Bolts wispy trajectory.
 *
 * On the server, each tick adds a gentle lateral sinusoidal wobble and a small
 * extra downward pull to Spirit Bolts projectiles, producing a wisp-like arc.
 */
@Mixin(value = SpellProjectile.class, remap = false)
public class SpellProjectileMixin {

    private static final class_2960 SPIRIT_BOLTS_ID =
            class_2960.method_60655("soulwarden", "spirit_bolts");

    @Inject(method = "method_5773", at = @At("TAIL"), remap = false)
    private void spiritBolts_wispyArc(CallbackInfo ci) {
        // Runs after the projectile's own tick, so the velocity read here already includes this
        // tick's base movement, and the change applies from the next tick.
        class_1297 self = (class_1297)(Object) this;
        // Only the server changes the trajectory. Client copies get the result through normal
        // entity sync and do not add a second wobble.
        if (self.method_37908().method_8608()) return;

        SpellProjectile proj = (SpellProjectile)(Object) this;
        var entry = proj.getSpellEntry();
        // Projectiles with no spell entry are left alone.
        if (entry == null) return;

        var key = entry.method_40230();
        // Only the spirit_bolts spell is affected. Any other spell, or an entry with no registry
        // key, keeps its normal flight.
        if (key.isEmpty() || !key.get().method_29177().equals(SPIRIT_BOLTS_ID)) return;

        class_243 vel = self.method_18798();

        // Extra downward pull added every tick, on top of any gravity the projectile already has,
        // so the arc keeps steepening.
        final double GRAVITY = 0.025;
        // Phase depends on the entity id, so bolts fired together wobble out of step. Multiplying
        // by the golden ratio spreads neighbouring ids apart. For example, id 10 gives 16.18 mod
        // 2π, about 3.61.
        double phase = (self.method_5628() * 1.6180339) % (Math.PI * 2.0);
        int age = self.field_6012;

        // Horizontal direction perpendicular to the velocity
        double perpX = -vel.field_1350;
        // Turning (x, z) into (-z, x) gives a horizontal vector at right angles to the flight.
        // Vertical speed is ignored.
        double perpZ =  vel.field_1352;
        double perpLen = Math.sqrt(perpX * perpX + perpZ * perpZ);
        // A bolt moving straight up or down has almost no horizontal speed, so there is nothing to
        // normalise. The tiny vector is kept as it is and the wobble becomes negligible.
        if (perpLen > 1.0e-6) { perpX /= perpLen; perpZ /= perpLen; }

        // Layered sinusoid — very gentle wisp
        double wobble = Math.sin((age * 0.18) + phase) * 0.022
                      + Math.sin((age * 0.43) + phase * 1.4142) * 0.010;

        // The peak wobble is 0.022 + 0.010 = 0.032 per tick, doubled to about 0.064. It is added
        // to the velocity every tick, so its sideways effect builds up over time.
        self.method_18800(
                vel.field_1352 + perpX * wobble * 2.0,
                vel.field_1351 - GRAVITY,
                vel.field_1350 + perpZ * wobble * 2.0
        );
    }
}
