/*
 * Client screen that lets a player set a note block's note from a two-octave on-screen keyboard.
 * In game mode class_1934.field_9220 it can also swap the block below from a grid of instrument
 * buttons. Key presses send UploadNoteblockState with the note number, and instrument presses send
 * UploadBaseBlock for the position one below. The static ShiftSettings flags decide which sections
 * init builds, so the choice carries over to later screens. The screen closes itself once every
 * enabled kind of change has been made, as shouldClose decides.
 */
package net.torlazo.noteblocktweaker.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1144;
import net.minecraft.class_1934;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_742;
import net.torlazo.noteblocktweaker.hashmap.InstrumentMap;
import net.torlazo.noteblocktweaker.uploadblock.UploadBaseBlock;
import net.torlazo.noteblocktweaker.uploadblock.UploadNoteblockState;

@Environment(EnvType.CLIENT)
public class InterfaceScreen extends class_437 {
    /**
     * Set by the key and instrument callbacks and read by shouldClose; both start false for each
     * new screen.
     */
    private boolean noteAdjust = false;
    private boolean instrumentAdjust = false;
    private final class_2338 noteBlockPos;
    private final String[] whiteKeys = {"G", "A", "B", "C", "D", "E", "F"};
    /**
     * Semitone of each white key within one 12-note octave that starts at ♯F/♭G as note 0. For
     * example, C is 6, so the second C is 12 + 6 = 18.
     */
    private final int[] whiteNotes = {1, 3, 5, 6, 8, 10, 11};

    private final String[] blackKeys = {"♯F/♭G", "♯G/♭A", "♯A/♭B", "♯C/♭D", "♯D/♭E"};
    private final int[] blackNotes = {0, 2, 4, 7, 9};
    private final class_1934 gameMode;

    public InterfaceScreen(class_742 playerEntity,class_2338 pos) {
        super(class_2561.method_43470("拷打界面"));
        this.noteBlockPos = pos;
        this.gameMode = playerEntity.method_68876();
    }
    /**
     * One colour for each note 0 to 24, indexed by the note number in both key builders.
     */
    private final int[] colors =  {
            0xFF77D700, 0xFF95C000, 0xFFB2A500, 0xFFCC8600,
            0xFFE26500, 0xFFF34100, 0xFFFC1E00, 0xFFFE000F,
            0xFFF70033, 0xFFE8005A, 0xFFCF0083, 0xFFAE00A9,
            0xFF8600CC, 0xFF5B00E7, 0xFF2D00F9, 0xFF020AFE,
            0xFF0037F6, 0xFF0068E0, 0xFF009ABC, 0xFF00C68D,
            0xFF00E958, 0xFF00EC21, 0xFF1FFC00, 0xFF59EB00, 0xFF94C100
    };
    /**
     * 16 white slots hold 14 playable keys plus a blank key at each end. The 11 black slots hold
     * the remaining notes, so together they cover all 25 notes.
     */
    public TwoLineButtonWidget[] whiteKeyGroup = new TwoLineButtonWidget[16];
    public TwoLineButtonWidget[] blackKeyGroup = new TwoLineButtonWidget[11];

    @Override
    protected void method_25426() {

        final int whiteButtonWidth = 27;
        final int whiteButtonHeight = 100;
        final int gap = 1;
        // Sixteen white keys and fifteen gaps come to 16 × 27 + 15 × 1 = 447 pixels, which startX
        // centres.
        final int totalWidth = (whiteKeys.length * 2 + 2) * whiteButtonWidth + (whiteKeys.length * 2 + 2 - 1) * gap;
        final int shiftButtonSize = 55;

        final int startX = (field_22789 - totalWidth) / 2;
        final int startY = (field_22790 - whiteButtonHeight) / 2;
        // Every slot first gets a hidden empty widget, so neither array holds nulls when the
        // keyboard is off. method_25394 calls method_25405 on each black slot without a null check
        // and relies on this.
        for (int i = 0; i < whiteKeyGroup.length ; i++) {
            whiteKeyGroup[i] = new TwoLineButtonWidget(0, 0, 0, 0, 0, 0,class_2561.method_43473(),class_2561.method_43473(),()->{});
            whiteKeyGroup[i].field_22764 = false;
        }
        for (int i = 0; i < blackKeyGroup.length; i++) {
            blackKeyGroup[i] = new TwoLineButtonWidget(0, 0, 0, 0, 0, 0,class_2561.method_43473(),class_2561.method_43473(),()->{});
            blackKeyGroup[i].field_22764 = false;
        }
        for (int i = 0; i < whiteKeys.length * 2 + 2 && ShiftSettings.adjustKeyboard; i++) {
            int x = startX + i * (whiteButtonWidth + gap);
            int y = startY;
            // Slots 0 and 15 are the blank end keys, with colour 0, empty labels and an action
            // that does nothing.
            if (i != 0 && i != whiteKeys.length * 2 + 1) {
                // Slot i maps to octave times 12 plus the letter's semitone: i = 1 gives 1 (G), i
                // = 8 gives 12 + 1 = 13 (G), and i = 14 gives 12 + 11 = 23 (F).
                int note = ((i - 1)/ 7) * 12 + whiteNotes[(i - 1) % 7];
                whiteKeyGroup[i] = new TwoLineButtonWidget(x , y, whiteButtonWidth, whiteButtonHeight, 0xFFF2EBD9, colors[note], class_2561.method_43470(String.valueOf(note)), class_2561.method_43470(whiteKeys[(i - 1) % 7]), () -> {
                    // The note is marked as set before shouldClose is asked, so one press can
                    // close the screen when only the keyboard is enabled.
                    noteAdjust = true;
                    ClientPlayNetworking.send(new UploadNoteblockState(noteBlockPos, note));
                    if (shouldClose()) {
                        method_25419();
                    }
                });
            }else{
                whiteKeyGroup[i] = new TwoLineButtonWidget(x , y, whiteButtonWidth, whiteButtonHeight, 0xFFF2EBD9, 0, class_2561.method_43470(""), class_2561.method_43470(""), () -> {
                    
                });
            }
            this.method_37063(whiteKeyGroup[i]);
        }
        final int blackButtonWidth = 21;
        final int blackButtonHeight = 70;
        int delta = 0;
        // Black keys are added after the white ones and overlap them; the mouse and render
        // handlers below are built around that overlap.
        for (int j = 0; j < blackKeys.length * 2 + 1 && ShiftSettings.adjustKeyboard; j++) {

            // delta skips one white key width where the scale has no black key: before index 3 of
            // each group of five (the B–C step) and before index 0 of the next group (the E–F
            // step).
            if (j != 0 && (j % 5 == 3 || j % 5 == 0)){
                delta += whiteButtonWidth + gap;
            }

            // For example, j = 0 gives startX + 14, over the left blank key and G. j = 3 has delta
            // 28 and gives startX + 126, over C and D. j = 10 has delta 112 and gives startX +
            // 406, over the last F and the right blank key.
            int x = startX + j * (whiteButtonWidth + gap) + (whiteButtonWidth + gap) / 2 + delta;
            int y = startY;
            // For example, j = 3 gives 7 (♯C/♭D) and j = 10 gives 24, the highest note.
            int note = (j / 5) * 12 + blackNotes[j % 5];
            blackKeyGroup[j] = new TwoLineButtonWidget(x, y, blackButtonWidth, blackButtonHeight, 0xFF1A1A1A, colors[note], class_2561.method_43470(String.valueOf(note)), class_2561.method_43470(blackKeys[j % 5]), () -> {
                noteAdjust = true;
                ClientPlayNetworking.send(new UploadNoteblockState(noteBlockPos, note));
                if (shouldClose()) {
                    method_25419();
                }
            });
            this.method_37063(blackKeyGroup[j]);
        }

        // The toggles appear only in game mode class_1934.field_9220, the same mode the server
        // requires before it accepts a base change.
        if(gameMode.equals(class_1934.field_9220)){
            class_4185 shiftKey = class_4185.method_46430(class_2561.method_43469("ui.noteblocktweaker.instrumentshift",class_2561.method_43471(ShiftSettings.adjustInstrument ? "options.on" : "options.off")), button -> {
                // The static flag is flipped before init runs again, so the rebuilt screen shows
                // the new on/off label and adds or drops the matching section.
                ShiftSettings.adjustInstrument = !ShiftSettings.adjustInstrument;
                method_37067(); //重新初始化界面
                method_25426();
            }).method_46434(startX - shiftButtonSize, startY - 2 * shiftButtonSize, shiftButtonSize, shiftButtonSize).method_46431();
            this.method_37063(shiftKey);

            class_4185 shiftKeyboard = class_4185.method_46430(class_2561.method_43469("ui.noteblocktweaker.keyboardshift",class_2561.method_43471(ShiftSettings.adjustKeyboard ? "options.on" : "options.off")), button -> {
                ShiftSettings.adjustKeyboard = !ShiftSettings.adjustKeyboard;
                method_37067(); //重新初始化界面
                method_25426();
            }).method_46434(startX - shiftButtonSize, startY + shiftButtonSize, shiftButtonSize, shiftButtonSize).method_46431();
            this.method_37063(shiftKeyboard);
        }


        // Instrument buttons fill rows of eight 55-pixel squares, with the 1-pixel gap only along
        // a row, starting at startY − 110. For example, k = 9 sits at startX + 56, startY − 55.
        // InstrumentMap.instrument must hold at least baseBlock.length names.
        for (int k = 0;k < InstrumentMap.baseBlock.length && ShiftSettings.adjustInstrument && gameMode.equals(class_1934.field_9220); k++){
            int sX = startX + (shiftButtonSize + gap) * (k % 8);
            int sY = startY - 2 * shiftButtonSize + shiftButtonSize * (k / 8);

            // The upper-cased name must match a class_2766 constant, or valueOf in the click
            // action throws IllegalArgumentException. The same string also keys
            // TexturePath.CUSTOM.
            String instrument = InstrumentMap.instrument[k].toUpperCase();

            method_37063(new class_4185(sX,sY,shiftButtonSize,shiftButtonSize, class_2561.method_43473(), button -> {
                instrumentAdjust = true;

                // One below the note block, which is the position the server's base receiver
                // expects.
                class_2338 baseBlockPos = new class_2338(noteBlockPos.method_10263(),noteBlockPos.method_10264() - 1,noteBlockPos.method_10260());
                class_2248 baseBlock = InstrumentMap.CUSTOM.get(class_2766.valueOf(instrument));
                ClientPlayNetworking.send(new UploadBaseBlock(baseBlockPos, baseBlock));
                if(shouldClose()){
                    method_25419();
                }

            },text -> class_2561.method_43473()){
                @Override
                public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
                    super.method_48579(context, mouseX, mouseY, delta);
                    // Draws the instrument texture inset 2 pixels on each side, using the full 0
                    // to 1 UV range. A missing texture leaves the plain button.
                    class_2960 tex = TexturePath.CUSTOM.get(instrument);
                    if(tex != null){
                        int border = 2;
                        context.method_70845(tex,
                                this.method_46426() + border, this.method_46427() + border,
                                this.method_46426() + this.method_25368() - border,
                                this.method_46427() + this.method_25364() - border,
                                0, 1, 0, 1);
                    }
                }
                public void method_25354(class_1144 soundManager){}
            });
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Black keys are tried first because they overlap white keys, so a click in an overlap
        // goes to the black key when it handles the click.
        for (TwoLineButtonWidget key : blackKeyGroup) {
            if (key != null && key.method_25405(mouseX, mouseY)) {
                if (key.method_25402(mouseX, mouseY, button)) {
                    return true; // 已经处理了
                }
            }
        }
        for (TwoLineButtonWidget key : whiteKeyGroup) {
            if (key != null && key.method_25405(mouseX, mouseY)) {
                if (key.method_25402(mouseX, mouseY, button)) {
                    return true; // 已经处理了
                }
            }
        }
        // 如果都没有处理，再调用父类的方法（比如可以处理非按钮区域的点击）
        return super.method_25402(mouseX, mouseY, button);
    }
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Overrides are cleared every frame before being set again, so a white key is held normal
        // only while a black key above it is hovered.
        for (TwoLineButtonWidget key : whiteKeyGroup) {
            if (key != null) {
                key.setForceNormal(false);
            }
        }

        // 检查是否有黑键被悬停
        for (TwoLineButtonWidget blackKey : blackKeyGroup) {
            if (blackKey.method_25405(mouseX, mouseY)) {
                // 如果黑键被悬停，让重叠的白键保持normal状态
                for (TwoLineButtonWidget whiteKey : whiteKeyGroup) {
                    if (whiteKey != null && rectsOverlap(blackKey, whiteKey)) {
                        if (whiteKey.method_25405(mouseX, mouseY)) {
                            whiteKey.setForceNormal(true); // 强制保持normal状态
                        }
                    }
                }
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * The comparisons are strict, so rectangles that only share an edge do not overlap. For
     * example, black key 0 (startX + 14 to + 35) overlaps white slots 0 and 1 but not slot 2,
     * which starts at startX + 56.
     */
    private boolean rectsOverlap(TwoLineButtonWidget a, TwoLineButtonWidget b) {
        return a.method_46426() < b.method_46426() + b.method_25368() &&
                a.method_46426() + a.method_25368() > b.method_46426() &&
                a.method_46427() < b.method_46427() + b.method_25364() &&
                a.method_46427() + a.method_25364() > b.method_46427();
    }
    @Environment(EnvType.CLIENT)
    private class ShiftSettings {
        private static boolean adjustInstrument = false;
        private static boolean adjustKeyboard = true;
    }

    /**
     * Both flags on needs a key press and an instrument press; one flag on needs only that
     * section's press; both off means the screen never closes by itself.
     */
    private boolean shouldClose() {
        if (ShiftSettings.adjustInstrument && ShiftSettings.adjustKeyboard){
            return noteAdjust && instrumentAdjust;
        }else if(ShiftSettings.adjustInstrument && !ShiftSettings.adjustKeyboard){
            return instrumentAdjust;
        }else if(!ShiftSettings.adjustInstrument && ShiftSettings.adjustKeyboard){
            return noteAdjust;
        }else{
            return false;
        }
    }

    private class_4185 silentButton(int x, int y, int w, int h, class_2561 message, class_4185.class_4241 action) {
        return new class_4185(x, y, w, h, message, action, supplier -> supplier.get()) {
            public void method_25354(class_1144 soundManager) {}
        };
    }

}
