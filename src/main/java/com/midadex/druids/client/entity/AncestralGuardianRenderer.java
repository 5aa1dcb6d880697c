/*
 * Renders the guardian as a humanoid model built from a baked model layer, with shadow radius 0.5
 * and a fixed texture under textures/entity. The render type comes from method_42600 on that
 * texture, and both int overrides return constants 10 and 15 whatever the entity or position.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.entity.AncestralGuardianEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class AncestralGuardianRenderer extends class_927<AncestralGuardianEntity, class_572<AncestralGuardianEntity>> {

    private static final class_2960 TEXTURE = class_2960.method_60655("soulwarden", "textures/entity/ancestral_guardian.png");

    public AncestralGuardianRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27638)), 0.5f);
    }

    @Override
    protected class_1921 method_24302(AncestralGuardianEntity entity, boolean showBody, boolean translucent, boolean showOutline) {
        return class_1921.method_42600(method_3931(entity));
    }

    @Override
    protected int method_24087(AncestralGuardianEntity entity, class_2338 pos) {
        return 10; // Slightly dim
    }

    @Override
    protected int method_27950(AncestralGuardianEntity entity, class_2338 pos) {
        return 15;
    }

    @Override
    public class_2960 method_3931(AncestralGuardianEntity entity) {
        return TEXTURE;
    }
}
