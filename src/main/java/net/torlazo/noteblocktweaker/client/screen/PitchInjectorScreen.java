/*
 * Builds a client screen for retuning one note block: a two-octave piano of clickable keys and, in
 * creative mode, three toggle buttons plus a grid of instrument buttons. Each key click sends the
 * chosen note to the server, followed by a second packet with the delay-tuner toggle, the note and
 * the block entity's current tag. Each instrument click sends the block to place under the note
 * block. The toggles are static ShiftSettings fields, so they outlast any single screen, and
 * flipping one clears every widget and reruns init. Key and instrument clicks set the noteAdjust
 * and instrumentAdjust flags that shouldClose reads to decide when the screen shuts itself.
 */
package net.torlazo.noteblocktweaker.client.screen;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1144;
import net.minecraft.class_1934;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_742;
import net.torlazo.noteblocktweaker.client.TexturePath;
import net.torlazo.noteblocktweaker.client.button.TwoLineButtonWidget;
import net.torlazo.noteblocktweaker.hashmap.InstrumentMap;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;
import net.torlazo.noteblocktweaker.upload.UploadBaseBlock;
import net.torlazo.noteblocktweaker.upload.UploadDelayTunerShift;
import net.torlazo.noteblocktweaker.upload.UploadNoteblockState;

/**
 * 拷打台界面
 */
@Environment(EnvType.CLIENT)
public class PitchInjectorScreen extends class_437 {
    /**
     * Set true by any key click and read by shouldClose.
     */
    private boolean noteAdjust = false;
    /**
     * Set true by any instrument button click and read by shouldClose.
     */
    private boolean instrumentAdjust = false;
    private final class_2338 noteBlockPos;
    // --- 琴键数据定义 ---
    private final String[] whiteKeys = {"G", "A", "B", "C", "D", "E", "F"};
    /**
     * Semitone offsets for the white keys, index-aligned with whiteKeys; G is 1, so the lowest
     * black key, ♯F/♭G, takes 0.
     */
    private final int[] whiteNotes = {1, 3, 5, 6, 8, 10, 11};
    private final String[] blackKeys = {"♯F/♭G", "♯G/♭A", "♯A/♭B", "♯C/♭D", "♯D/♭E"};
    /**
     * Offsets for the black keys, index-aligned with blackKeys; with 12 added per octave, the two
     * tables together cover each note from 0 to 24 exactly once.
     */
    private final int[] blackNotes = {0, 2, 4, 7, 9};

    /**
     * Captured once at construction; every creative check below compares against this, so a mode
     * change while the screen is open is not seen.
     */
    private final class_1934 gameMode;

    /**
     * Accent colour per note, indexed by note value 0..24, so it must keep 25 entries or the
     * highest key lookups would throw.
     */
    private final int[] colors = {
            0xFF77D700, 0xFF95C000, 0xFFB2A500, 0xFFCC8600,
            0xFFE26500, 0xFFF34100, 0xFFFC1E00, 0xFFFE000F,
            0xFFF70033, 0xFFE8005A, 0xFFCF0083, 0xFFAE00A9,
            0xFF8600CC, 0xFF5B00E7, 0xFF2D00F9, 0xFF020AFE,
            0xFF0037F6, 0xFF0068E0, 0xFF009ABC, 0xFF00C68D,
            0xFF00E958, 0xFF00EC21, 0xFF1FFC00, 0xFF59EB00, 0xFF94C100
    };

    public PitchInjectorScreen(class_742 playerEntity, class_2338 pos) {
        super(class_2561.method_43470("拷打界面"));
        this.noteBlockPos = pos;
        gameMode = playerEntity.method_68876();
    }

    // 白键与黑键按钮组
    public TwoLineButtonWidget[] whiteKeyGroup = new TwoLineButtonWidget[16];
    /**
     * Sized to the 16 white slots and 11 black keys that init builds; the loops index these arrays
     * directly, so changing the key tables means resizing them.
     */
    public TwoLineButtonWidget[] blackKeyGroup = new TwoLineButtonWidget[11];

    @Override
    protected void method_25426() {
        // --- 参数设置 ---
        int whiteButtonWidth = 27;
        int whiteButtonHeight = 100;
        int gap = 1; // 按钮之间的间距

        // Sixteen slots of 27 px with 15 gaps of 1 px, that is two 7-key octaves plus a blank slot
        // at each end: 16*27+15 = 447 px.
        int totalWidth = (whiteKeys.length * 2 + 2) * whiteButtonWidth + ((whiteKeys.length * 2 + 2) - 1) * gap;
        int shiftButtonSize = 55;
        int startX = (this.field_22789 - totalWidth) / 2; // 第一个白键的X起始位置
        int startY = (this.field_22790 - whiteButtonHeight) / 2; // Y起始位置，使所有按钮垂直居中

        // 初始化按钮组（不可见的占位按钮）
        for (int i = 0; i < whiteKeyGroup.length; i++) {
            // Every slot first gets a zero-size invisible button, so the arrays hold no nulls even
            // when the keyboard is hidden and the loops below are skipped; zero size also means
            // the hover test never matches them.
            whiteKeyGroup[i] = new TwoLineButtonWidget(0, 0, 0, 0, 0, 0, class_2561.method_43473(), class_2561.method_43473(), () -> {
            });
            whiteKeyGroup[i].field_22764 = false;
        }
        for (int i = 0; i < blackKeyGroup.length; i++) {
            blackKeyGroup[i] = new TwoLineButtonWidget(0, 0, 0, 0, 0, 0, class_2561.method_43473(), class_2561.method_43473(), () -> {
            });
            blackKeyGroup[i].field_22764 = false;
        }

        // --- 绘制白琴键 ---
        for (int i = 0; i < (whiteKeys.length * 2 + 2) && ShiftSettings.adjustKeyboard; i++) {
            int x = startX + i * (whiteButtonWidth + gap);
            int y = startY;
            // Slots 0 and 15 are blank edge keys with no note and no action; they give the
            // outermost black keys a white key to sit over.
            if (i != 0 && i != (whiteKeys.length * 2 + 1)) {
                // Maps slot to note: i=1 gives 0*12+1 = 1 (G), i=8 gives 1*12+1 = 13 (G), and i=14
                // gives 12+11 = 23 (F).
                int note = (i - 1) / 7 * 12 + whiteNotes[((i - 1) % 7)];
                // 使用构造函数实例化按钮
                whiteKeyGroup[i] = new TwoLineButtonWidget(
                        x, y, whiteButtonWidth, whiteButtonHeight,
                        0xFFF2EBD9, colors[note],
                        class_2561.method_43470(String.valueOf(note)), class_2561.method_43470(whiteKeys[((i - 1) % 7)]),
                        () -> {
                            noteAdjust = true;
                            // 发送音符方块参数到服务端
                            ClientPlayNetworking.send(new UploadNoteblockState(noteBlockPos, note));
                            // Stays empty when no client world is loaded or when the block entity
                            // at the position is not an UnflatNoteBlockEntity; the packet is sent
                            // either way.
                            String oldTag = "";
                            if (class_310.method_1551().field_1687 != null) {
                                class_2586 blockEntity = class_310.method_1551().field_1687.method_8321(noteBlockPos);
                                if (blockEntity instanceof UnflatNoteBlockEntity be) {
                                    oldTag = be.getIdenticalTag();
                                }
                            }
                            // The tag comes from the client's own copy of the block entity, read
                            // at click time.
                            ClientPlayNetworking.send(new UploadDelayTunerShift(ShiftSettings.adjustDelayTuner, noteBlockPos, note, oldTag));
                            if (shouldClose()) this.method_25419(); // 关闭拷打窗口
                        });
            } else {
                whiteKeyGroup[i] = new TwoLineButtonWidget(
                        x, y, whiteButtonWidth, whiteButtonHeight,
                        0xFFF2EBD9, 0,
                        class_2561.method_43470(""), class_2561.method_43470(""),
                        () -> {
                        });
            }
            // White keys are added before black ones, so the black keys are drawn on top.
            method_37063(whiteKeyGroup[i]);
        }

        // --- 绘制黑琴键  ---
        int blackButtonWidth = 21;
        int blackButtonHeight = 70;
        // Extra offset that accumulates past the positions where no black key sits between two
        // white keys.
        int delta = 0;

        for (int j = 0; j < (blackKeys.length * 2 + 1) && ShiftSettings.adjustKeyboard; j++) {
            // 跳过没有黑键的位置（E-F、B-C 之间）
            if (j != 0) {
                // With five black keys per octave, j%5 of 3 or 0 (for j not 0) marks a key just
                // past a missing position, which shifts it one white slot (28 px): delta is 28 at
                // j=3, 56 at j=5, 84 at j=8 and 112 at j=10.
                if ((j % 5) == 3 || j % 5 == 0) {
                    delta += whiteButtonWidth + gap;
                }
            }

            // Centres each black key on the border of two white slots: j=0 gives startX+14,
            // spanning 14..35 over blank slot 0 and slot 1 (G), and j=10 gives startX+280+14+112 =
            // startX+406, over slot 14 (F) and slot 15.
            int x = startX + j * (whiteButtonWidth + gap) + ((whiteButtonWidth + gap) / 2) + delta ;
            int y = startY;

            // j=0 gives note 0 (♯F/♭G), j=3 gives 7 (♯C/♭D), and j=10 gives 2*12+0 = 24, the
            // highest index colors allows.
            int note = j / 5 * 12 + blackNotes[j % 5];

            blackKeyGroup[j] = new TwoLineButtonWidget(
                    x, y, blackButtonWidth, blackButtonHeight,
                    0xFF1A1A1A, colors[note],
                    class_2561.method_43470(String.valueOf(note)), class_2561.method_43470(blackKeys[(j % 5)]),
                    () -> {
                        noteAdjust = true;
                        // 发送音符方块参数到服务端
                        ClientPlayNetworking.send(new UploadNoteblockState(noteBlockPos, note));
                        String oldTag = "";
                        if (class_310.method_1551().field_1687 != null) {
                            class_2586 blockEntity = class_310.method_1551().field_1687.method_8321(noteBlockPos);
                            if (blockEntity instanceof UnflatNoteBlockEntity be) {
                                oldTag = be.getIdenticalTag();
                            }
                        }
                        ClientPlayNetworking.send(new UploadDelayTunerShift(ShiftSettings.adjustDelayTuner, noteBlockPos, note, oldTag));
                        if (shouldClose()) this.method_25419(); // 关闭拷打窗口
                    });
            method_37063(blackKeyGroup[j]);
        }

        // The toggles and the instrument grid exist only when the captured game mode is creative;
        // in other modes only the keyboard is built, using whatever the static toggles last held.
        if (gameMode.equals(class_1934.field_9220)) {
            // The three toggles stack in a 55 px column left of the keyboard: instrument at
            // startY-110, delay tuner at startY-55, keyboard at startY+55. Each label shows the
            // flag's state when it was built and changes only because toggling rebuilds the
            // widgets.
            class_4185 shiftKey = class_4185.method_46430(
                    class_2561.method_43469("ui.noteblocktweaker.instrumentshift",
                            class_2561.method_43471(ShiftSettings.adjustInstrument
                                    ? "options.on"
                                    : "options.off")),
                    button -> {
                        ShiftSettings.adjustInstrument = !ShiftSettings.adjustInstrument;
                        // Rebuilding recreates every key and placeholder, while noteAdjust and
                        // instrumentAdjust keep their values.
                        method_37067();
                        method_25426();// 清空后重新初始化以刷新界面
                    }).method_46434(startX - shiftButtonSize, startY - (2 * shiftButtonSize), shiftButtonSize, shiftButtonSize).method_46431();
            method_37063(shiftKey);

            class_4185 shiftKeyboard = class_4185.method_46430(
                    class_2561.method_43469("ui.noteblocktweaker.keyboardshift",
                            class_2561.method_43471(ShiftSettings.adjustKeyboard
                                    ? "options.on"
                                    : "options.off")),
                    button -> {
                        ShiftSettings.adjustKeyboard = !ShiftSettings.adjustKeyboard;
                        method_37067();
                        method_25426();// 清空后重新初始化以刷新界面
                    }).method_46434(startX - shiftButtonSize, startY + shiftButtonSize, shiftButtonSize, shiftButtonSize).method_46431();

            method_37063(shiftKeyboard);


            class_4185 shiftDelayTuner = class_4185.method_46430(
                    class_2561.method_43469("ui.noteblocktweaker.delaytunershift",
                            class_2561.method_43471(ShiftSettings.adjustDelayTuner
                                    ? "options.on"
                                    : "options.off")),
                    button -> {
                        ShiftSettings.adjustDelayTuner = !ShiftSettings.adjustDelayTuner;
                        method_37067();
                        method_25426();// 清空后重新初始化以刷新界面
                    }).method_46434(startX - shiftButtonSize, startY - shiftButtonSize, shiftButtonSize, shiftButtonSize).method_46431();

            method_37063(shiftDelayTuner);
        }
        // Built only in creative with the instrument toggle on, eight buttons per row.
        for (int k = 0; k < InstrumentMap.baseBlock.length && ShiftSettings.adjustInstrument && gameMode.equals(class_1934.field_9220); k++) {

            // Columns step 56 px (size plus gap) while rows step 55 px with no gap, so k=9 lands
            // in column 1, row 1, at startX+56, startY-55.
            int sX = startX + (shiftButtonSize + gap) * (k % 8);
            int sY = (startY - 2 * shiftButtonSize) + (shiftButtonSize) * (k / 8);

            // The uppercase name drives both the class_2766 lookup and the TexturePath.CUSTOM key;
            // it must match a class_2766 constant name or valueOf throws IllegalArgumentException
            // on click.
            String instrument = InstrumentMap.instrument[k].toUpperCase();
            // 静音按钮，并自定义实现纹理绘制
            method_37063(new class_4185(sX,sY,shiftButtonSize,shiftButtonSize, class_2561.method_43473(),button -> {
                instrumentAdjust = true;

                // The base block goes directly under the note block, one step down on the Y axis.
                class_2338 baseBlockPos = new class_2338(noteBlockPos.method_10263(), noteBlockPos.method_10264() - 1, noteBlockPos.method_10260());
                class_2248 baseBlock = InstrumentMap.CUSTOM.get(class_2766.valueOf(instrument));
                // 发送基础方块参数到服务端
                ClientPlayNetworking.send(
                        new UploadBaseBlock(baseBlockPos,baseBlock,ShiftSettings.adjustDelayTuner)
                );
                if (shouldClose()) this.method_25419(); // 关闭拷打窗口
            },textSupplier -> class_2561.method_43473()) {
                @Override
                public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
                    // Draws the normal button background first, then the texture inset 2 px on
                    // every side across the full 0..1 UV range; with no texture registered, the
                    // plain button is left.
                    super.method_48579(context, mouseX, mouseY, delta);
                    class_2960 tex = TexturePath.CUSTOM.get(instrument);
                    if (tex != null) {
                        int padding = 2;
                        context.method_70845(tex,
                                method_46426() + padding, method_46427() + padding,
                                method_46426() + method_25368() - padding, method_46427() + method_25364() - padding,
                                0, 1, 0, 1);
                    }
                }

                // The empty override keeps clicks on instrument buttons silent.
                @Override
                public void method_25354(class_1144 soundManager) {
                }
            });
        }


    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Black keys are tested first because they are drawn over white keys: a click where they
        // overlap goes to the black key and falls through only if that key does not consume it.
        for (TwoLineButtonWidget key : blackKeyGroup) {
            if (key != null && key.method_25405(mouseX, mouseY)) {
                if (key.method_25402(mouseX, mouseY, button))
                    return true;
            }
        }
        for (TwoLineButtonWidget key : whiteKeyGroup) {
            if (key != null && key.method_25405(mouseX, mouseY)) {
                if (key.method_25402(mouseX, mouseY, button))
                    return true;
            }
        }
        // Normal dispatch handles the toggles, instrument buttons and clicks outside any key.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // 先重置所有白键的强制覆盖标记
        for (TwoLineButtonWidget key : whiteKeyGroup) {
            // Cleared every frame, so a white key stays flagged only while the cursor remains in
            // its overlap with a black key.
            if (key != null) key.setForceNormal(false);
        }
        // For each black key under the cursor, any white key it overlaps that also contains the
        // cursor gets the force-normal flag, because the black key drawn above it is the one that
        // takes the click.
        for (TwoLineButtonWidget blackKey : blackKeyGroup) {
            if (!blackKey.method_25405(mouseX, mouseY)) continue;
            for (TwoLineButtonWidget whiteKey : whiteKeyGroup) {
                if (whiteKey == null) continue;
                if (rectsOverlap(blackKey, whiteKey)) {
                    if (whiteKey.method_25405(mouseX, mouseY)) {
                        whiteKey.setForceNormal(true);
                    }
                }
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * 使用AABB判断黑键与白键是否重叠
     */
    private boolean rectsOverlap(TwoLineButtonWidget a, TwoLineButtonWidget b) {
        // Strict comparisons mean rectangles that only touch do not overlap: black key 14..35 and
        // white key 28..55 overlap, while white keys 0..27 and 28..55, split by the 1 px gap, do
        // not.
        return a.method_46426() < b.method_46426() + b.method_25368()
                && a.method_46426() + a.method_25368() > b.method_46426()
                && a.method_46427() < b.method_46427() + b.method_25364()
                && a.method_46427() + a.method_25364() > b.method_46427();
    }

    /**
     * 拷打台界面的各项开关状态
     */
    @Environment(EnvType.CLIENT)
    private class ShiftSettings {
        /**
         * 是否显示乐器（基础方块）选择按钮
         */
        private static boolean adjustInstrument = false;
        /**
         * 是否显示琴键
         */
        private static boolean adjustKeyboard = true;
        /**
         * 延迟调音器开关，随上传数据一起发送到服务端
         */
        private static boolean adjustDelayTuner = false;
    }


    /**
     * 根据拷打用户的行为判断关闭界面逻辑
     * @return 通知事件可以关闭拷打窗口
     */
    private boolean shouldClose() {
        // With both panels shown, the screen closes only after a note and an instrument have both
        // been chosen. With neither panel shown it never closes by itself. The two flags are not
        // reset when init reruns, so they last for the life of the screen. The instrument panel
        // is shown in creative alone, whatever its toggle says.
        boolean adjustInstrument = ShiftSettings.adjustInstrument && gameMode.equals(class_1934.field_9220);
        if (adjustInstrument && ShiftSettings.adjustKeyboard) {
            return noteAdjust && instrumentAdjust;
        } else if (adjustInstrument && !ShiftSettings.adjustKeyboard) {
            return instrumentAdjust;
        } else if (!adjustInstrument && ShiftSettings.adjustKeyboard) {
            return noteAdjust;
        }
        return false;
    }

    /**
     * 创建不播放点击音效的按钮
     * 继承于 ButtonWidget，重写播放声音方法
     */
    private class_4185 silentButton(int x, int y, int w, int h, class_2561 message, class_4185.class_4241 action) {
        // Supplier::get as the narration supplier returns the default narration text unchanged,
        // and the anonymous subclass drops the click sound.
        return new class_4185(x, y, w, h, message, action, Supplier::get) {
            @Override
            public void method_25354(class_1144 soundManager) {
                // 静音
            }
        };
    }
}
