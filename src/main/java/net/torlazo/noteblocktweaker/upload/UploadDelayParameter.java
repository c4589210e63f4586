/*
 * Network payload that carries a position and eleven integer settings, registered as
 * noteblocktweaker:upload_autoclip, a name that does not match the record's. Its CODEC is built
 * from the hand-written write and read methods, passed in as encoder and decoder lambdas.
 */
package net.torlazo.noteblocktweaker.upload;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UploadDelayParameter(class_2338 pos, int volume, int duration, int angle, int envelope, int controlVol, int controlDur, int controlVol2, int controlDur2, int offsetZ, int offsetY, int rotation) implements class_8710 {
    public static final class_9154<UploadDelayParameter> ID = new class_9154<>(class_2960.method_60655("noteblocktweaker", "upload_autoclip"));
    public static final class_9139<class_9129, UploadDelayParameter> CODEC = class_9139.method_56437(
            (buf, p) -> write(buf, p),
            buf -> read(buf)
    );

    /**
     * Writes pos first, then the eleven ints with method_10804 in component order. read must
     * consume them in exactly this order, or each later value lands in the wrong component.
     */
    private static void write(class_9129 buf, UploadDelayParameter p) {
        class_2338.field_48404.encode(buf, p.pos());
        buf.method_10804(p.volume());
        buf.method_10804(p.duration());
        buf.method_10804(p.angle());
        buf.method_10804(p.envelope());
        buf.method_10804(p.controlVol());
        buf.method_10804(p.controlDur());
        buf.method_10804(p.controlVol2());
        buf.method_10804(p.controlDur2());
        buf.method_10804(p.offsetZ());
        buf.method_10804(p.offsetY());
        buf.method_10804(p.rotation());
    }

    /**
     * Decodes pos, then calls method_10816 eleven times. Java evaluates constructor arguments left
     * to right, so the first int read becomes volume and the eleventh becomes rotation, matching
     * write.
     */
    private static UploadDelayParameter read(class_9129 buf) {
        return new UploadDelayParameter(
                class_2338.field_48404.decode(buf),
                buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(),
                buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(),
                buf.method_10816(), buf.method_10816(), buf.method_10816()
        );
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
