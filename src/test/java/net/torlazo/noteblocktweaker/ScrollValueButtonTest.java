/*
 * Tests ScrollValueButton's range rules with two angle ranges, -45 to 45 and 135 to 225: the
 * static clampToRanges, and scrolling a button that starts at 44.
 */
package net.torlazo.noteblocktweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.torlazo.noteblocktweaker.client.button.ScrollValueButton;
import org.junit.jupiter.api.Test;

/** The range rules the delay generator screen rests on. */
class ScrollValueButtonTest {
    private static final int[][] ANGLES = {{-45, 45}, {135, 225}};

    @Test
    void clampKeepsValuesInsideAndSnapsOthersToTheNearestBound() {
        assertEquals(30, ScrollValueButton.clampToRanges(30, ANGLES));
        // 120 lies outside both ranges. It is 15 from 135 and 75 from 45, so it snaps to 135.
        assertEquals(135, ScrollValueButton.clampToRanges(120, ANGLES));
        // -300 is nearest the first range's lower bound.
        assertEquals(-45, ScrollValueButton.clampToRanges(-300, ANGLES));
        // 90 lies as far from 45 as from 135: the first bound found wins.
        assertEquals(45, ScrollValueButton.clampToRanges(90, ANGLES));
    }

    @Test
    void scrollStepsByOneAndWrapsBetweenRanges() {
        ScrollValueButton angle = new ScrollValueButton(0, 0, 60, 20, "angle", 44, ANGLES, v -> { });
        angle.method_25401(1, 1, 0, 1);
        assertEquals(45, angle.getValue());
        // A delta of 3.5 still moves just one step: from 45, the top of the first range, to 135,
        // the bottom of the next.
        angle.method_25401(1, 1, 0, 3.5);
        assertEquals(135, angle.getValue());
        // Scrolling down from the bottom of a range goes to the top of the range before it.
        angle.method_25401(1, 1, 0, -1);
        assertEquals(45, angle.getValue());
        angle.setValue(225);
        angle.method_25401(1, 1, 0, 1);
        // From 225, the top of the last range, scrolling up wraps to -45, the bottom of the first.
        assertEquals(-45, angle.getValue());
        angle.method_25401(1, 1, 0, -1);
        // Scrolling down from the first range's bottom wraps back to the last range's top.
        assertEquals(225, angle.getValue());
    }
}
