/*
 * A button that holds an integer kept inside one or more inclusive ranges, with its label shown as
 * a translatable text that takes the value as its argument. Scrolling steps the value by one. On
 * leaving a range it jumps to the start of the next range or the end of the previous one, wrapping
 * round the list. Clicking opens ValueInputScreen with the current value, the ranges and setValue
 * as the callback. Each write goes through clampToRanges, and only setValue reports the result to
 * onChanged.
 */
package net.torlazo.noteblocktweaker.client.button;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_4185;
import net.torlazo.noteblocktweaker.client.screen.ValueInputScreen;

@Environment(EnvType.CLIENT)
public class ScrollValueButton extends class_4185 {

    private int value;
    /**
     * Pairs of inclusive {min, max}, searched in array order; the array must not be empty, because
     * clampToRanges reads ranges[0].
     */
    private int[][] ranges;
    private String label;
    private final IntConsumer onChanged;

    // Single-range
    public ScrollValueButton(int x, int y, int w, int h, String label, int initial, int min, int max, IntConsumer onChanged) {
        this(x, y, w, h, label, initial, new int[][]{{min, max}}, onChanged);
    }

    // Multi-range
    public ScrollValueButton(int x, int y, int w, int h, String label, int initial, int[][] ranges, IntConsumer onChanged) {
        // The press action casts the button back to this class, so it reads the value and ranges
        // held at click time rather than the constructor arguments.
        super(x, y, w, h, class_2561.method_43470(label),
                button -> class_310.method_1551().method_1507(new ValueInputScreen(class_310.method_1551().field_1755, x, y, w, h, ((ScrollValueButton) button).getValue(), ((ScrollValueButton) button).ranges, ((ScrollValueButton) button)::setValue)),
                (supplier) -> supplier.get());
        this.ranges = ranges;
        this.label = label;
        this.onChanged = onChanged;
        this.value = clampToRanges(initial, ranges);
        updateMessage();
    }

    /**
     * Returns v unchanged if any range contains it; otherwise returns the endpoint with the
     * smallest distance, with the first found winning ties. With {{-45,45},{135,225}}, 100 gives
     * 135 (distance 35), and 90 gives 45, because 45 and 135 are both 45 away and 45 comes first.
     */
    public static int clampToRanges(int v, int[][] ranges) {
        for (int[] r : ranges) {
            if (v >= r[0] && v <= r[1]) return v;
        }
        // Snap to nearest boundary
        int best = ranges[0][0];
        int bestDist = Integer.MAX_VALUE;
        for (int[] r : ranges) {
            for (int b : new int[]{r[0], r[1]}) {
                int d = Math.abs(v - b);
                if (d < bestDist) { bestDist = d; best = b; }
            }
        }
        return best;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Only vertical scrolling is handled; horizontal scrolling falls through to the
        // superclass.
        if (verticalAmount != 0) {
            // signum limits each event to one step, however large the scroll amount is.
            int step = (int) Math.signum(verticalAmount);
            int idx = indexOfRange(value);

            if (idx >= 0) {
                int[] r = ranges[idx];
                int next = value + step;
                // With {{-45,45},{135,225}}, scrolling up from 45 jumps to 135, scrolling up from
                // 225 wraps to -45, and scrolling down from -45 wraps to 225.
                if (next > r[1]) {
                    next = ranges[(idx + 1) % ranges.length][0];
                } else if (next < r[0]) {
                    next = ranges[(idx - 1 + ranges.length) % ranges.length][1];
                }
                setValue(next);
            } else {
                setValue(clampToRanges(value, ranges));
            }

            // The sound plays for every handled scroll, even when the value stays the same, as
            // with a single-value range such as {0,0}.
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    private int indexOfRange(int v) {
        for (int i = 0; i < ranges.length; i++) {
            if (v >= ranges[i][0] && v <= ranges[i][1]) return i;
        }
        return -1;
    }

    /**
     * Re-clamps the held value without calling onChanged, so a caller that mirrors the value must
     * read getValue itself, as DelayGeneratorScreen does.
     */
    public void setRanges(int[][] newRanges) {
        this.ranges = newRanges;
        this.value = clampToRanges(this.value, ranges);
        updateMessage();
    }

    /**
     * onChanged receives the clamped value, not v, and is skipped when null.
     */
    public void setValue(int v) {
        this.value = clampToRanges(v, ranges);
        if (onChanged != null) onChanged.accept(value);
        updateMessage();
    }

    public int getValue() { return value; }

    private void updateMessage() {
        this.method_25355(class_2561.method_43469(label, value));
    }
}
