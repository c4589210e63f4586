// Stand-in for Minecraft's AbstractBlock (class_4970): how a block answers use and pick.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        return new class_1799((class_2248) this);
    }

    /** The game's use of a block with the held stack: the item action, then the default block action if passed on. */
    public class_1269 use(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1269 result = method_55765(stack, state, world, pos, player, hand, hit);
        return result instanceof class_1269.class_9862 ? method_55766(state, world, pos, player, hit) : result;
    }

    /** The game's pick (middle click) of this block. */
    public class_1799 pick(class_4538 world, class_2338 pos, class_2680 state) {
        return method_9574(world, pos, state, true);
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }
    }
}
