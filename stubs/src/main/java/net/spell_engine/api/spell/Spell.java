// Stand-in for Spell Engine's Spell: the parts of a spell data file the stand-ins act on, read with Gson.
package net.spell_engine.api.spell;

import java.util.ArrayList;
import java.util.List;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

public class Spell {
    public String school;
    public Target target = new Target();
    public Deliver deliver = new Deliver();
    public List<Impact> impacts = new ArrayList<>();

    public SpellSchool school() {
        return SpellSchools.byName(school);
    }

    public static class Target {
        public String type;
    }

    public static class Deliver {
        public String type;
        public Handler custom;
    }

    public static class Impact {
        public Action action = new Action();
    }

    public static class Action {
        public String type;
        public Damage damage = new Damage();
        public Handler custom;
    }

    public static class Damage {
        public float spell_power_coefficient;
    }

    public static class Handler {
        public String handler;
        public String intent = "HELPFUL";
    }
}
