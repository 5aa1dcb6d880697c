/*
 * Checks what the client draws for the mod's entities and armor, mostly by sending "render <id>"
 * to a launcher's console and matching the text line it returns. That line names the renderer,
 * texture, layer, vertex count, alpha and the animation on each controller. One test calls a
 * renderer directly, with a proxy vertex sink and a recording context, to read the item pose it
 * draws. The guardian movement test uses its own client launcher and ticks it between renders to
 * follow the animation as its state changes.
 */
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
import java.lang.reflect.Proxy;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5617;
import net.minecraft.class_918;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Client launcher started once in start() and shared by every test except the guardian
     * movement test.
     */
    private static Launcher game;

    @BeforeAll
    static void start() {
        game = Game.start(true);
    }

    @Test
    void boundSoulDrawsItsVariantTextureAtFiftyFivePercentAlpha() {
        BoundSoulEntity soul = Game.spawn(game.world(), Druids.BOUND_SOUL, 0, 0, 0);
        // Variant 1 is expected to select the husk texture; alpha 140 is the 55% of the test name,
        // since 140 / 255 ≈ 0.549.
        soul.setTextureVariant(1);
        assertEquals("render " + soul.method_5628() + ": BoundSoulRenderer texture minecraft:textures/entity/zombie/husk.png"
                        + " layer entity_translucent_emissive[minecraft:textures/entity/zombie/husk.png] vertices 4 alpha 140 animations -",
                game.execute("render " + soul.method_5628()));
    }

    @Test
    void soulFragmentRendersItsItemBobbingAndSpinning() {
        SoulFragmentEntity fragment = Game.spawn(game.world(), Druids.SOUL_FRAGMENT, 0, 0, 0);
        assertTrue(game.execute("render " + fragment.method_5628())
                .endsWith(" layer item_entity_translucent_cull[soulwarden:textures/item/soul_fragment.png] vertices 4 alpha 255 animations -"));
        // The expected pose below assumes field_6012 is 10: a height of 0.25 + sin(1.0) * 0.1 ≈
        // 0.334 and a 20° turn at scale 0.65.
        fragment.field_6012 = 10;
        class_5617.class_5618 context = new class_5617.class_5618();
        // Every call on the proxy returns the proxy itself, so chained vertex calls keep going
        // while the vertex data is dropped.
        class_4588 sink = (class_4588) Proxy.newProxyInstance(class_4588.class.getClassLoader(), new Class<?>[] {class_4588.class}, (p, m, a) -> p);
        EntityRendererRegistry.get(Druids.SOUL_FRAGMENT).create(context).method_3936(fragment, 0F, 0F, new class_4587(), layer -> sink, 0);
        // Reads the first item the context's item renderer recorded, which must be the fragment's
        // own item.
        class_918.Rendered rendered = context.method_32168().rendered.get(0);
        assertSame(ItemsInit.SOUL_FRAGMENT_ITEM, rendered.stack().getItem());
        Matrix4f pose = rendered.pose();
        // In JOML's layout m31 is the y translation: 0.25 + 0.0841 ≈ 0.334.
        assertEquals(0.25 + Math.sin(1.0) * 0.1, pose.m31(), 1e-5);
        // m00 of a 20° rotation scaled by 0.65 is cos(20°) * 0.65 ≈ 0.611.
        assertEquals(Math.cos(Math.toRadians(20)) * 0.65, pose.m00(), 1e-5);
    }

    @Test
    void guardianAndTotemRenderersBuildFromTheirGeoModelTextureAndAnimator() {
        AncestralGuardianEntity guardian = Game.spawn(game.world(), Druids.ANCESTRAL_GUARDIAN, 0, 0, 0);
        TotemEntity totem = Game.spawn(game.world(), Druids.TOTEM, 0, 0, 0);
        assertTrue(game.execute("render " + guardian.method_5628()).contains("texture soulwarden:textures/mob/ancestral_guardian.png"
                + " layer entity_translucent[soulwarden:textures/mob/ancestral_guardian.png] vertices 4 alpha 255"));
        assertTrue(game.execute("render " + totem.method_5628()).contains("TotemRenderer texture soulwarden:textures/mob/ancestral_totem.png"));
        class_5617.class_5618 context = new class_5617.class_5618();
        // The renderer built from the registry is cast to AzEntityRenderer to reach its animator;
        // one context serves both renderers.
        assertInstanceOf(AncestralGuardianAnimationProvider.class, ((AzEntityRenderer<?>) EntityRendererRegistry.get(Druids.ANCESTRAL_GUARDIAN).create(context)).getAnimator());
        assertInstanceOf(TotemAnimationProvider.class, ((AzEntityRenderer<?>) EntityRendererRegistry.get(Druids.TOTEM).create(context)).getAnimator());
    }

    @Test
    void eachArmorPieceHasItsRendererAndNetheritePiecesTheNetheriteArt() {
        // Eight pieces are expected: four slots in each of the two armor sets.
        int pieces = 0;
        for (var entry : Armors.entries) {
            for (var piece : entry.armorSet().pieces()) {
                AzArmorRenderer renderer = AzArmorRendererRegistry.get(piece);
                // Netherite pieces must use the _netherite model and texture, and all other pieces
                // the plain ones.
                boolean netherite = piece instanceof NetheritePrimalistArmor;
                assertEquals(netherite ? PrimalistArmorRenderer.MODEL_netherite : PrimalistArmorRenderer.MODEL, renderer.getConfig().modelLocation());
                assertEquals(netherite ? PrimalistArmorRenderer.TEXTURE_netherite : PrimalistArmorRenderer.TEXTURE, renderer.getConfig().textureLocation());
                pieces++;
            }
        }
        assertEquals(8, pieces);
    }

    /** Ticks the client start, then renders the guardian's client copy and returns its animation. */
    private static String animationAfter(Launcher client, class_1297 guardian, int ticks) {
        client.execute("tick " + ticks);
        String line = client.execute("render " + guardian.method_5628());
        // 45 is the length of "base_controller=animation.ancestral_guardian." (16 + 10 + 19), so
        // the result starts at the animation name. The equality checks therefore need the render
        // line to end right after that name.
        return line.substring(line.indexOf("base_controller=animation.ancestral_guardian.") + 45);
    }

    @Test
    void guardianCopyAnimatesItsMovementStateWithTheSmoothedSpeed() {
        // A separate client, so the guardian's client copy can be looked up in its clientWorld.
        Launcher client = new Launcher(true);
        AncestralGuardianEntity guardian = Game.spawn(client.world(), Druids.ANCESTRAL_GUARDIAN, 0, 0, 0);
        guardian.setOwner(client.player());
        assertEquals("idle", animationAfter(client, guardian, 10));
        // A zombie 10 blocks away on z; after one tick the animation is walk_aggro, and one tick
        // later it is run.
        class_1297 zombie = Game.spawn(client.world(), class_1299.ZOMBIE, 0, 0, 10);
        assertEquals("walk_aggro", animationAfter(client, guardian, 1));
        assertEquals("run", animationAfter(client, guardian, 1));
        AncestralGuardianEntity copy = (AncestralGuardianEntity) client.clientWorld().method_8469(guardian.method_5628());
        // The run speed must equal the client copy's smoothedSpeed / 0.2; for example, a
        // smoothedSpeed of 0.3 would play at 1.5.
        assertEquals(copy.smoothedSpeed / 0.2F, AzCommand.latest(guardian, "base_controller").animationSpeed(), 1e-6);
        assertEquals("idle_aggro", animationAfter(client, guardian, 30));
        zombie.method_31472();
        // With the zombie gone and the player 30 blocks away on x, the guardian goes back to the
        // plain walk animation within 3 ticks.
        client.execute("tp " + client.player().method_5628() + " 30 0 0");
        assertEquals("walk", animationAfter(client, guardian, 3));
    }

    @Test
    void totemCopyShowsItsRiseThenTheChargeTheServerSends() {
        // The totem's animations play on its "dash" controller: rise after 1 tick, and charge by
        // tick 30, the tick at which EntitiesTest sees phase 1.
        TotemEntity totem = Game.spawn(game.world(), Druids.TOTEM, 0, 0, 40);
        game.execute("tick 1");
        assertTrue(game.execute("render " + totem.method_5628()).endsWith("animations base_controller=-,dash=animation.totem.rise,attacks=-"));
        game.execute("tick 29");
        assertTrue(game.execute("render " + totem.method_5628()).endsWith("dash=animation.totem.charge,attacks=-"));
    }
}
