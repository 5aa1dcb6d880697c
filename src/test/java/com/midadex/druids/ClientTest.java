package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.druids.client.entity.AncestralGuardianAnimationProvider;
import com.midadex.druids.client.entity.PrimalistArmorRenderer;
import com.midadex.druids.client.entity.TotemAnimationProvider;
import com.midadex.druids.entity.AncestralGuardianEntity;
import com.midadex.druids.entity.BoundSoulEntity;
import com.midadex.druids.entity.SoulFragmentEntity;
import com.midadex.druids.entity.TotemEntity;
import com.midadex.druids.items.Armors.Armors;
import com.midadex.druids.items.Armors.NetheritePrimalistArmor;
import com.midadex.druids.items.ItemsInit;
import mod.azure.azurelib.common.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.common.render.armor.AzArmorRenderer;
import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;
import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_918;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    private static Launcher game;

    @BeforeAll
    static void start() {
        game = Game.start(true);
    }

    @Test
    void boundSoulDrawsItsVariantTextureAtFiftyFivePercentAlpha() {
        BoundSoulEntity soul = Game.spawn(game.world(), Druids.BOUND_SOUL, 0, 0, 0);
        soul.setTextureVariant(1);
        assertEquals("render " + soul.method_5628() + ": BoundSoulRenderer texture minecraft:textures/entity/zombie/husk.png"
                        + " layer entity_translucent_emissive[minecraft:textures/entity/zombie/husk.png] vertices 4 alpha 140",
                game.execute("render " + soul.method_5628()));
    }

    @Test
    void soulFragmentRendersItsItemBobbingAndSpinning() {
        SoulFragmentEntity fragment = Game.spawn(game.world(), Druids.SOUL_FRAGMENT, 0, 0, 0);
        fragment.field_6012 = 10;
        class_5617.class_5618 context = new class_5617.class_5618();
        EntityRendererRegistry.get(Druids.SOUL_FRAGMENT).create(context).method_3936(fragment, 0F, 0F, new class_4587(), layer -> null, 0);
        class_918.Rendered rendered = context.method_32168().rendered.get(0);
        assertSame(ItemsInit.SOUL_FRAGMENT_ITEM, rendered.stack().getItem());
        Matrix4f pose = rendered.pose();
        assertEquals(0.25 + Math.sin(1.0) * 0.1, pose.m31(), 1e-5);
        assertEquals(Math.cos(Math.toRadians(20)) * 0.65, pose.m00(), 1e-5);
    }

    @Test
    void guardianAndTotemRenderersBuildFromTheirGeoModelTextureAndAnimator() {
        AncestralGuardianEntity guardian = Game.spawn(game.world(), Druids.ANCESTRAL_GUARDIAN, 0, 0, 0);
        TotemEntity totem = Game.spawn(game.world(), Druids.TOTEM, 0, 0, 0);
        assertTrue(game.execute("render " + guardian.method_5628()).endsWith("texture soulwarden:textures/mob/ancestral_guardian.png"
                + " layer entity_translucent[soulwarden:textures/mob/ancestral_guardian.png] vertices 4 alpha 255"));
        assertTrue(game.execute("render " + totem.method_5628()).contains("TotemRenderer texture soulwarden:textures/mob/ancestral_totem.png"));
        class_5617.class_5618 context = new class_5617.class_5618();
        assertInstanceOf(AncestralGuardianAnimationProvider.class, ((AzEntityRenderer<?>) EntityRendererRegistry.get(Druids.ANCESTRAL_GUARDIAN).create(context)).getAnimator());
        assertInstanceOf(TotemAnimationProvider.class, ((AzEntityRenderer<?>) EntityRendererRegistry.get(Druids.TOTEM).create(context)).getAnimator());
    }

    @Test
    void eachArmorPieceHasItsRendererAndNetheritePiecesTheNetheriteArt() {
        int pieces = 0;
        for (var entry : Armors.entries) {
            for (var piece : entry.armorSet().pieces()) {
                AzArmorRenderer renderer = AzArmorRendererRegistry.get(piece);
                boolean netherite = piece instanceof NetheritePrimalistArmor;
                assertEquals(netherite ? PrimalistArmorRenderer.MODEL_netherite : PrimalistArmorRenderer.MODEL, renderer.getConfig().modelLocation());
                assertEquals(netherite ? PrimalistArmorRenderer.TEXTURE_netherite : PrimalistArmorRenderer.TEXTURE, renderer.getConfig().textureLocation());
                pieces++;
            }
        }
        assertEquals(8, pieces);
    }

    private static AzCommand tickGuardian(AncestralGuardianEntity guardian, double speed, int ticks) {
        for (int i = 0; i < ticks; i++) {
            guardian.method_18800(speed, 0, 0);
            guardian.method_5773();
        }
        return AzCommand.latest(guardian, "base_controller");
    }

    @Test
    void clientGuardianSendsItsAnimationWhenItsMovementStateChanges() {
        class_1937 world = new class_1937(true, 0L);
        AncestralGuardianEntity guardian = Game.spawn(world, Druids.ANCESTRAL_GUARDIAN, 0, 0, 0);
        assertEquals("animation.ancestral_guardian.idle", tickGuardian(guardian, 0, 15).animationName());
        AzCommand walk = tickGuardian(guardian, 0.1, 1);
        assertEquals("animation.ancestral_guardian.walk", walk.animationName());
        assertEquals(guardian.smoothedSpeed / 0.2F, walk.animationSpeed(), 1e-6);
        guardian.method_5980(Game.spawn(world, Druids.BOUND_SOUL, 5, 0, 0));
        assertEquals("animation.ancestral_guardian.walk_aggro", tickGuardian(guardian, 0.5, 1).animationName());
        AzCommand run = tickGuardian(guardian, 0.5, 1);
        assertEquals("animation.ancestral_guardian.run", run.animationName());
        assertEquals(guardian.smoothedSpeed / 0.2F, run.animationSpeed(), 1e-6);
        assertEquals("animation.ancestral_guardian.idle_aggro", tickGuardian(guardian, 0, 15).animationName());
    }

    @Test
    void totemPlaysRiseOnItsFirstTick() {
        TotemEntity totem = Game.spawn(new class_1937(true, 0L), Druids.TOTEM, 0, 0, 0);
        totem.method_5773();
        assertEquals("animation.totem.rise", AzCommand.latest(totem, "dash").animationName());
    }
}
