/*
 * A screen for the delay parameters at basePos. It offers scroll buttons, a preview of the
 * resulting blocks in three projections, and a button that sends the parameters to the server.
 * Values live in static fields of the inner Parameter class, so they carry over between openings,
 * and each button's callback writes its own field. envelope decides which bezier control buttons
 * exist: none for 0, one volume/duration pair for 1, and two pairs for 2. updateExtraControls
 * rebuilds them, and the volume and duration callbacks narrow their ranges to match. View runs
 * DelayGenerator locally and keeps its infos for render; Generate sends UploadDelayParameter and
 * closes the screen.
 */
package net.torlazo.noteblocktweaker.client.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_10799;
import net.minecraft.class_1087;
import net.minecraft.class_10889;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3499;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5819;
import net.minecraft.class_742;
import net.minecraft.class_777;
import net.minecraft.class_7919;
import net.torlazo.noteblocktweaker.client.button.ScrollValueButton;
import net.torlazo.noteblocktweaker.delay.DelayGenerator;
import net.torlazo.noteblocktweaker.upload.UploadDelayParameter;

@Environment(EnvType.CLIENT)
public class DelayGeneratorScreen extends class_437 {
    /**
     * Position the screen was opened for, passed both to the local preview generator and to the
     * upload.
     */
    private final class_2338 basePos;
    private final class_1934 gameMode;
    private final class_1937 world;

    /**
     * Block entries from the last View press. It is null until then, and render draws the three
     * views only when it holds entries.
     */
    private List<class_3499.class_3501> previewInfos;

    public DelayGeneratorScreen(class_742 playerEntity, class_2338 pos) {
        super(class_2561.method_43470("延音生成"));
        this.basePos = pos;
        this.gameMode = playerEntity.method_68876();
        this.world = playerEntity.method_37908();
    }

    /**
     * Static fields are shared by every screen instance, so settings survive closing and
     * reopening; the extra bezier fields and rotation start at 0.
     */
    @Environment(EnvType.CLIENT)
    private class Parameter {
        private static int volume = 0;
        private static int duration = 1;
        private static int angle = 0;
        private static int envelope = 0;
        private static int offsetZ = 0;
        private static int offsetY = 0;
        private static int extraBezierVol;
        private static int extraBezierDur;
        private static int extraBezierVol2;
        private static int extraBezierDur2;
        private static int rotation;
    }

    /**
     * Present only while the current envelope needs them and null otherwise; the volume and
     * duration callbacks check for null before touching them.
     */
    private ScrollValueButton extraBezierVol;
    private ScrollValueButton extraBezierDur;
    private ScrollValueButton extraBezierVol2;
    private ScrollValueButton extraBezierDur2;


    /**
     * Builds every widget from the current Parameter values, so the screen reopens with the last
     * settings.
     */
    protected void method_25426() {
        ScrollValueButton vol = new ScrollValueButton(
                this.field_22789 / 5, this.field_22790 / 6, 60, 20,
                "ui.noteblocktweaker.delay_generator.volume", Parameter.volume, 0, 30,
                (v) -> {
                    Parameter.volume = v;
                    // With envelope 1, the control volume is capped at the new volume: lowering
                    // volume from 20 to 10 pulls a control value of 15 down to 10. setRanges does
                    // not fire the callback, so the clamped value is copied into Parameter here.
                    if (Parameter.envelope == 1 && extraBezierVol != null) {
                        extraBezierVol.setRanges(new int[][]{{0, v}});
                        Parameter.extraBezierVol = extraBezierVol.getValue();
                    } else if (Parameter.envelope == 2 && extraBezierVol != null && extraBezierVol2 != null) {
                        extraBezierVol.setRanges(new int[][]{{0, v}});
                        Parameter.extraBezierVol = extraBezierVol.getValue();
                        extraBezierVol2.setRanges(new int[][]{{0, v}});
                        Parameter.extraBezierVol2 = extraBezierVol2.getValue();
                    }
                }
        );
        ScrollValueButton dur = new ScrollValueButton(
                this.field_22789 / 5 + 70, this.field_22790 / 6, 60, 20,
                "ui.noteblocktweaker.delay_generator.duration", Parameter.duration, 1, 256,
                (v) -> {
                    Parameter.duration = v;
                    if (Parameter.envelope == 1 && extraBezierDur != null) {
                        extraBezierDur.setRanges(new int[][]{{0, v}});
                        Parameter.extraBezierDur = extraBezierDur.getValue();
                    } else if (Parameter.envelope == 2 && extraBezierDur != null && extraBezierDur2 != null) {
                        extraBezierDur.setRanges(new int[][]{{0, v / 2}});
                        Parameter.extraBezierDur = extraBezierDur.getValue();
                        extraBezierDur2.setRanges(new int[][]{{v / 2, v}});
                        Parameter.extraBezierDur2 = extraBezierDur2.getValue();
                    }
                }
        );
        // Two allowed bands; scrolling up past 45 jumps to 135, and scrolling up past 225 wraps to
        // -45.
        ScrollValueButton ang = new ScrollValueButton(
                this.field_22789 / 5 + 140, this.field_22790 / 6, 60, 20,
                "ui.noteblocktweaker.delay_generator.angle", Parameter.angle, new int[][]{{-45, 45}, {135, 225}},
                (v) -> Parameter.angle = v
        );
        // Every change of envelope removes and rebuilds the extra controls.
        ScrollValueButton env = new ScrollValueButton(
                this.field_22789 / 5 + 210, this.field_22790 / 6, 60, 20,
                "ui.noteblocktweaker.delay_generator.envelope", Parameter.envelope, 0, 2,
                (v) -> {
                    Parameter.envelope = v;
                    updateExtraControls();
                }
        );

        ScrollValueButton offsetZ = new ScrollValueButton(
                this.field_22789 / 5, this.field_22790 / 6 +25, 60, 20,
                "ui.noteblocktweaker.delay_generator.offset_z", Parameter.offsetZ, -45, 45,
                (v) -> Parameter.offsetZ = v
        );
        ScrollValueButton offsetY = new ScrollValueButton(
                this.field_22789 / 5 + 70, this.field_22790 / 6 + 25, 60, 20,
                "ui.noteblocktweaker.delay_generator.offset_y", Parameter.offsetY, -45, 45,
                (v) -> Parameter.offsetY = v
        );
        ScrollValueButton rotation = new ScrollValueButton(
                this.field_22789 / 5 + 140, this.field_22790 / 6 - 25, 140, 20,
                "ui.noteblocktweaker.delay_generator.rotation", Parameter.rotation, 0, 3,
                (v) -> Parameter.rotation = v
        );


        env.method_47400(class_7919.method_47407(class_2561.method_43471("ui.noteblocktweaker.delay_generator.envelope.tooltip")));
        rotation.method_47400(class_7919.method_47407(class_2561.method_43471("ui.noteblocktweaker.delay_generator.rotation.tooltip")));
        offsetZ.method_47400(class_7919.method_47407(class_2561.method_43471("ui.noteblocktweaker.delay_generator.offset_z.tooltip")));

        method_37063(vol);
        method_37063(dur);
        method_37063(ang);
        method_37063(env);
        method_37063(offsetZ);
        method_37063(offsetY);
        method_37063(rotation);

        // These fields may still refer to buttons from an earlier run of this method; dropping
        // them lets updateExtraControls add fresh ones.
        extraBezierVol = null;
        extraBezierDur = null;
        extraBezierVol2 = null;
        extraBezierDur2 = null;
        updateExtraControls();

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("ui.noteblocktweaker.delay_generator.view"),
                button -> {
                    // The preview is computed on the client from the local world and leaves out
                    // offsetZ, offsetY and rotation.
                    DelayGenerator gen = new DelayGenerator(world, basePos, Parameter.volume, Parameter.duration, Parameter.angle, Parameter.envelope, Parameter.extraBezierVol, Parameter.extraBezierDur, Parameter.extraBezierVol2, Parameter.extraBezierDur2);
                    gen.calculate();
                    previewInfos = gen.getInfos();
                }
        ).method_46434(this.field_22789 / 5 + 280, this.field_22790 / 6, 60, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("ui.noteblocktweaker.delay_generator.generate"),
                button -> {
                    // The upload carries every parameter, including the offsets and rotation that
                    // the preview does not use, then the screen closes.
                    ClientPlayNetworking.send(new UploadDelayParameter(basePos, Parameter.volume, Parameter.duration, Parameter.angle, Parameter.envelope, Parameter.extraBezierVol, Parameter.extraBezierDur, Parameter.extraBezierVol2, Parameter.extraBezierDur2, Parameter.offsetZ, Parameter.offsetY, Parameter.rotation));
                    this.method_25419();
                }
        ).method_46434(this.field_22789 / 5 + 350, this.field_22790 / 6, 60, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        if (previewInfos != null && !previewInfos.isEmpty()) {
            drawThreeViews(context);
        }
    }

    // Three orthographic views (front / top / side).
    private void drawThreeViews(class_332 ctx) {
        // The three canvases sit 150 pixels apart, below the rows of scroll buttons.
        int baseX = this.field_22789 / 5;
        int baseY = this.field_22790 / 6 + 70;
        // Front view: z runs across, and 140 minus y runs down, so higher blocks appear higher
        // (the 140 only flips the axis, since minV is subtracted later). Depth is -x, so blocks
        // with smaller x are drawn last and stay on top.
        drawProjection(ctx, baseX, baseY, "ui.noteblocktweaker.delay_generator.view.front",
                p -> p.method_10260(), p -> 140 - p.method_10264(), p -> -p.method_10263(), class_2350.field_11039);
        // Top view: x runs across and z runs down; depth is y, so higher blocks are drawn last and
        // cover lower ones.
        drawProjection(ctx, baseX + 150, baseY, "ui.noteblocktweaker.delay_generator.view.top",
                p -> p.method_10263(), p -> p.method_10260(), p -> p.method_10264(), class_2350.field_11036);
        // Side view: x runs across and 140 minus y runs down; depth is -z, so blocks with smaller
        // z end up on top.
        drawProjection(ctx, baseX + 300, baseY, "ui.noteblocktweaker.delay_generator.view.side",
                p -> p.method_10263(), p -> 140 - p.method_10264(), p -> -p.method_10260(), class_2350.field_11043);
    }

    // Draw one projected view. uFn/vFn/depthFn give the 2D orthographic mapping;
    // blocks are drawn in ascending depth order (painter's algorithm).
    private void drawProjection(class_332 ctx, int ox, int oy, String label,
                                Function<class_2338, Integer> uFn, Function<class_2338, Integer> vFn,
                                Function<class_2338, Integer> depthFn, class_2350 face) {
        // PAD is 0, so cells start right at the canvas corner and may fill all 140 pixels.
        final int CANVAS = 140, PAD = 0;
        int minU = Integer.MAX_VALUE, maxU = Integer.MIN_VALUE;
        int minV = Integer.MAX_VALUE, maxV = Integer.MIN_VALUE;
        for (class_3499.class_3501 info : previewInfos) {
            class_2338 p = info.comp_1341();
            minU = Math.min(minU, uFn.apply(p)); maxU = Math.max(maxU, uFn.apply(p));
            minV = Math.min(minV, vFn.apply(p)); maxV = Math.max(maxV, vFn.apply(p));
        }
        // Only reached with an empty previewInfos, which render already rules out.
        if (minU == Integer.MAX_VALUE) return;
        int spanU = maxU - minU + 1, spanV = maxV - minV + 1;
        // Cap cell size so a small/flat structure doesn't render as huge blocks.
        float scale = Math.min((CANVAS - 2 * PAD) / (float) spanU, (CANVAS - 2 * PAD) / (float) spanV);
        scale = Math.min(scale, 12f);
        int cell = Math.max(1, (int) scale);

        // A translucent dark backdrop goes under the blocks, and the white border is drawn after
        // them.
        ctx.method_25294(ox, oy, ox + CANVAS, oy + CANVAS, 0x66000000);

        List<class_3499.class_3501> sorted = new ArrayList<>(previewInfos);
        // Sorting a copy leaves previewInfos in its original order for the other views.
        sorted.sort(Comparator.comparingInt(i -> depthFn.apply(i.comp_1341())));
        for (class_3499.class_3501 info : sorted) {
            class_2338 p = info.comp_1341();
            // Cells are placed by their offset from the minimum, so the layout sits at the
            // canvas's top-left whatever its world coordinates are.
            int x = ox + PAD + (uFn.apply(p) - minU) * cell;
            int y = oy + PAD + (vFn.apply(p) - minV) * cell;
            drawBlockFace(ctx, info.comp_1342(), face, x, y, cell, cell);
        }

        ctx.method_49601(ox, oy, CANVAS, CANVAS, 0xFFFFFFFF);
        // The label sits 11 pixels above the canvas.
        ctx.method_51439(this.field_22793, class_2561.method_43471(label), ox, oy - 11, 0xFFFFFFFF, false);
    }

    // Draw one block: redstone dust uses the redstone_dust_line0 sprite,
    // other blocks a sprite taken from their model.
    private void drawBlockFace(class_332 ctx, class_2680 state, class_2350 face, int x, int y, int w, int h) {
        // Redstone dust skips the model lookup and always uses one fixed sprite, looked up by
        // name.
        if (state.method_27852(class_2246.field_10091)) {
            class_1058 dust = class_310.method_1551().method_1554()
                    .method_24153(class_1059.field_5275)
                    .method_4608(class_2960.method_60654("block/redstone_dust_line0"));
            ctx.method_52709(class_10799.field_56883, dust, x, y, w, h);
            return;
        }
        class_1087 model = class_310.method_1551().method_1554().method_4743().method_3335(state);
        class_1058 sprite = firstQuadSprite(model, face);
        ctx.method_52709(class_10799.field_56883, sprite, x, y, w, h);
    }

    // First sprite found, preferring a quad facing face; falls back to the particle sprite.
    private class_1058 firstQuadSprite(class_1087 model, class_2350 face) {
        // Gathers quads from every part of the model: the list for a null direction plus one list
        // per class_2350 value.
        List<class_777> all = new ArrayList<>();
        for (class_10889 part : model.method_68512(class_5819.method_43053())) {
            all.addAll(part.method_68509(null));
            for (class_2350 dir : class_2350.values()) {
                all.addAll(part.method_68509(dir));
            }
        }
        // Prefers a quad facing the face that the view passes.
        for (class_777 q : all) {
            if (q.comp_3723() == face) return q.comp_3724();
        }
        // If no quad matches face, the first collected quad's sprite is used; with no quads at
        // all, the sprite comes from method_68511.
        if (!all.isEmpty()) return all.get(0).comp_3724();
        return model.method_68511();
    }

    /**
     * Always removes all four extra controls first, then adds those the current envelope needs.
     * Each new control starts from its saved Parameter value, clamped to a range derived from
     * volume and duration. The clamped values are written back at the end, because the
     * ScrollValueButton constructor does not call onChanged.
     */
    private void updateExtraControls() {
        this.method_37066(extraBezierVol);
        extraBezierVol = null;
        this.method_37066(extraBezierDur);
        extraBezierDur = null;
        this.method_37066(extraBezierVol2);
        extraBezierVol2 = null;
        this.method_37066(extraBezierDur2);
        extraBezierDur2 = null;

        if (Parameter.envelope == 1) {
            extraBezierVol = new ScrollValueButton(
                    this.field_22789 / 5 + 140, this.field_22790 / 6 + 25, 60, 20,
                    "ui.noteblocktweaker.delay_generator.bezier_control_volume",
                    Parameter.extraBezierVol, 0, Parameter.volume,
                    v -> Parameter.extraBezierVol = v
            );
            extraBezierDur = new ScrollValueButton(
                    this.field_22789 / 5 + 210, this.field_22790 / 6 + 25, 60, 20,
                    "ui.noteblocktweaker.delay_generator.bezier_control_duration",
                    Parameter.extraBezierDur, 0, Parameter.duration,
                    v -> Parameter.extraBezierDur = v
            );
            method_37063(extraBezierVol);
            method_37063(extraBezierDur);

            Parameter.extraBezierVol = extraBezierVol.getValue();
            Parameter.extraBezierDur = extraBezierDur.getValue();

        } else if (Parameter.envelope == 2) {
            extraBezierVol = new ScrollValueButton(
                    this.field_22789 / 5 + 140, this.field_22790 / 6 + 25, 60, 20,
                    "ui.noteblocktweaker.delay_generator.bezier_control_volume",
                    Parameter.extraBezierVol, 0, Parameter.volume,
                    v -> Parameter.extraBezierVol = v
            );
            // In envelope 2, the first duration control covers the first half and the second
            // control the rest: duration 10 gives 0..5 and 5..10.
            extraBezierDur = new ScrollValueButton(
                    this.field_22789 / 5 + 210, this.field_22790 / 6 + 25, 60, 20,
                    "ui.noteblocktweaker.delay_generator.bezier_control_duration",
                    Parameter.extraBezierDur, 0, Parameter.duration / 2,
                    v -> Parameter.extraBezierDur = v
            );
            extraBezierVol2 = new ScrollValueButton(
                    this.field_22789 / 5 + 280, this.field_22790 / 6 + 25, 60, 20,
                    "ui.noteblocktweaker.delay_generator.bezier_control_volume",
                    Parameter.extraBezierVol2, 0, Parameter.volume,
                    v -> Parameter.extraBezierVol2 = v
            );
            extraBezierDur2 = new ScrollValueButton(
                    this.field_22789 / 5 + 350, this.field_22790 / 6 + 25, 60, 20,
                    "ui.noteblocktweaker.delay_generator.bezier_control_duration",
                    Parameter.extraBezierDur2, Parameter.duration / 2, Parameter.duration,
                    v -> Parameter.extraBezierDur2 = v
            );
            method_37063(extraBezierVol);
            method_37063(extraBezierDur);
            method_37063(extraBezierVol2);
            method_37063(extraBezierDur2);

            Parameter.extraBezierVol = extraBezierVol.getValue();
            Parameter.extraBezierDur = extraBezierDur.getValue();
            Parameter.extraBezierVol2 = extraBezierVol2.getValue();
            Parameter.extraBezierDur2 = extraBezierDur2.getValue();
        }
    }


}
