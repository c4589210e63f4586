/*
 * Builds a template of blocks with copies of the note block at blockPos set at the ends of
 * branches whose lengths follow a volume envelope, then places that template in the world. The
 * constructor reads that block, the block under it, its tag and any neighbour of the checked block
 * type at z-1 or z+1. calculate then picks one of three envelopes. For each step, straightTrack
 * lays the trunk in columns 2i-1 and 2i, and fishBone grows a side branch whose length follows the
 * envelope. All entries go into the shared infos list, which toTemplate packs into a template, so
 * calculate must run before getTemplate or placeTemplate.
 */
package net.torlazo.noteblocktweaker.delay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2462;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.torlazo.noteblocktweaker.mixin.PalettedBlockInfoListAccessor;
import net.torlazo.noteblocktweaker.mixin.StructureTemplateAccessor;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;

public class DelayGenerator {

    // 基本信息
    private class_2338 blockPos;  // out 基准发声方块的位置
    /**
     * The neighbours one block along -z and +z only add blocks when they hold the checked block
     * type, both in the constructor and again when fishBone builds.
     */
    private class_2338 leftPolyPos; // in  可能的过连点的位置（左）
    private class_2338 rightPolyPos; // in  可能的过连点的位置（右）
    private class_2680 noteBlock; // in  主发声音符盒的方块
    private class_2248 baseBlock; // in  还原基座方块
    private int volume;           // in  最大音量
    private int duration;         // in  持续时间
    private int envelope;         // in  包络形状编号
    private double angle;         // in  斜齿轮的角度
    private class_1937 world;     // in  工作环境
    /**
     * Height of the second-to-last segment of the current branch; fishBone resets it for each
     * branch and puts the branch's end block at this height.
     */
    private int lastSegmentY;           // 中间变量
    /**
     * 1 or -1; it multiplies both a branch's z and its rise, so a tilt beyond 45 degrees either
     * way turns the branch towards -z and flips the sign of its slope.
     */
    private int direction = 1;    // 矫正
    private int offsetZ = 0;      // 矫正
    private int offsetY = 0;      // 矫正
    private class_2487 tagCompound;  // in  主要标签
    private class_2487 leftPolyCompound;  // in  (left)过连标签
    private class_2487 rightPolyCompound;  // in  (right)过连标签
    private final int bezierControlVol; // in  贝塞尔控制点音量
    private final int bezierControlDur; // in  贝塞尔控制点持续时间
    private final int bezierControlVol2;  // in  贝塞尔控制点2音量
    private final int bezierControlDur2;  // in  贝塞尔控制点2持续时间


    /**
     * Indexed by the rotation argument of the longer constructor, so only 0 to 3 are accepted and
     * any other index throws.
     */
    private final class_2470[] rotations = {
            class_2470.field_11467,
            class_2470.field_11464,
            class_2470.field_11463,
            class_2470.field_11465
    };
    /**
     * Only set by the longer constructor; placeTemplate and registerPlacedIndex both read it.
     */
    private class_2470 rotation;       // in  投影底板的旋转角度

    /**
     * Stays null until calculate runs envelope 0, 1 or 2.
     */
    private class_3499 template; // out 成品投影底板

    /**
     * 生成延时音符盒参数包
     * @param world        音符盒的世界
     * @param blockPos     基准音符盒方块的位置
     * @param volume       输出的最大音量
     * @param duration     输入的延时（音乐时间）
     * @param angle        延时生成参数：生成路径的倾斜角
     * @param envelope     延时生成参数：音量包络选择
     * @param controlVol   延时生成参数：贝塞尔曲线控制点的音量
     * @param controlDur   延时生成参数：贝塞尔曲线控制点的音乐时间
     * @param controlVol2  延时生成参数：贝塞尔曲线控制点2的音量
     * @param controlDur2  延时生成参数：贝塞尔曲线控制点2的音乐时间
     * @param offsetZ      延时生成参数：生成路径所在平面的米偏量
     * @param offsetY      延时生成参数：生成路径所在平面的音符盒垂直处偏量
     * @param rotation     延时生成参数：延时生成平面的旋转角度
     */
    public DelayGenerator(class_1937 world, class_2338 blockPos, int volume, int duration,int angle, int envelope,
                          int controlVol,int controlDur, int controlVol2, int controlDur2,
                          int offsetZ, int offsetY, int rotation) {
        // Runs the shorter constructor first, so every world read happens before the plane offsets
        // and rotation are stored.
        this(world, blockPos, volume, duration, angle, envelope, controlVol, controlDur, controlVol2, controlDur2);
        this.offsetZ = offsetZ;
        this.offsetY = offsetY;
        this.rotation = rotations[rotation];
    }

    /**
     * 生成延时音符盒参数包
     * @param world        音符盒的世界
     * @param blockPos     基准音符盒方块的位置
     * @param volume       输出的最大音量
     * @param duration     输入的延时（音乐时间）
     * @param angle        延时生成参数：生成路径的倾斜角
     * @param envelope     延时生成参数：音量包络选择
     * @param controlVol   延时生成参数：贝塞尔曲线控制点的音量
     * @param controlDur   延时生成参数：贝塞尔曲线控制点的音乐时间
     * @param controlVol2  延时生成参数：贝塞尔曲线控制点2的音量
     * @param controlDur2  延时生成参数：贝塞尔曲线控制点2的音乐时间
     */
    public DelayGenerator(class_1937 world, class_2338 blockPos, int volume, int duration,int angle, int envelope,
                          int controlVol,int controlDur, int controlVol2, int controlDur2) {
        this.world = world;
        this.blockPos = blockPos;
        this.envelope = envelope;
        this.leftPolyPos = new class_2338(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260()-1);
        this.rightPolyPos = new class_2338(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260()+1);
        noteBlock = world.method_8320(blockPos);
        // The block type under the note block; fishBone places its default state under each branch
        // end.
        baseBlock = world.method_8320(new class_2338(blockPos.method_10263(), blockPos.method_10264()-1, blockPos.method_10260())).method_26204();
        this.volume = volume;
        this.duration = duration;
        // Stored in radians for Math.tan in fishBone, while the degree value is still used for the
        // 45-degree check below.
        this.angle =  angle * Math.PI / 180.0;
        bezierControlVol = controlVol;
        bezierControlDur = controlDur;
        bezierControlDur2 = controlDur2;
        bezierControlVol2 = controlVol2;
        // The source entity's tag is read here; the neighbour compounds stay null unless that
        // neighbour holds the checked block type.
        tagCompound = getTagCompound(blockPos);
        if(world.method_8320(leftPolyPos).method_26204().equals(class_2246.field_10179)){
            leftPolyCompound = getTagCompound(leftPolyPos);
        }
        if(world.method_8320(rightPolyPos).method_26204().equals(class_2246.field_10179)){
            rightPolyCompound = getTagCompound(rightPolyPos);
        }

        // 矫正
        if(angle < -45 || angle > 45) direction *= -1;
    }

    /**
     * 生成底板数据
     */
    public void calculate(){
        // Any other envelope value adds nothing and leaves template null.
        switch (envelope) {
            case 0 -> straightDelay();
            case 1 -> bezierDelay();
            case 2 -> stringDelay();
        }
    }

    /**
     * Shared output of every trunk step and branch; entries are only appended, never cleared.
     */
    List<class_3499.class_3501> infos = new ArrayList<>();

    /**
     * 直线包络生成
     */
    private void straightDelay(){
        for(int i = 1; i <= duration; i++){
            float vol = volume;
            float dur = duration;
            // Linear ramp: with volume 20 and duration 8, step 2 gives round(20*2/8) = 5, and the
            // float copies avoid integer division.
            int project = Math.round(vol * i / dur);
            straightTrack(i, project);
        }
        template = toTemplate(infos);
    }

    /**
     * 贝塞尔曲线包络生成
     */
    private void bezierDelay(){
        for(int i = 1; i <= duration; i++){
            float vol = volume;
            float dur = duration;
            // Quadratic Bezier from (0, 0) through (controlDur, controlVol) to (duration, volume).
            // t = C/A solves x(t) = i, and the rounding line evaluates y(t). With the control at
            // half the duration A is 0 and x(t) is linear, so t = i / duration.
            float A = dur - 2*bezierControlDur;
            float B = vol - 2*bezierControlVol;
            double C = -1*bezierControlDur + Math.pow(Math.pow(bezierControlDur,2) + A*i, 0.5);
            double t = A == 0 ? i / dur : C/A;
            // Example: duration 10, control point (5, 10) and volume 20 give A 0 and B 0, so t =
            // i/10 and project = round(20t) = 2i.
            int project = (int) Math.round(B * Math.pow(t, 2) + 2*bezierControlVol * t);
            straightTrack(i, project);
        }
        template = toTemplate(infos);
    }

    private void stringDelay(){
        for(int i = 1; i <= duration; i++){
            // At i equal to duration, x(t) reaches D at t 1, where y is 0, so this envelope ends
            // at zero, unlike the other two.
            int project = (int) Math.round(calculateStringEnvelope(
                    i, bezierControlDur, bezierControlVol, duration, volume, bezierControlDur2, bezierControlVol2));
            straightTrack(i, project);
        }
        template = toTemplate(infos);
    }

    private class_3499 toTemplate(List<class_3499.class_3501> infos){
        // The entry list is wrapped through the mixin accessor and added to the new template's
        // block lists.
        class_3499.class_5162 paletted = PalettedBlockInfoListAccessor.noteblocktweaker$create(infos);
        class_3499 template = new class_3499();
        ((StructureTemplateAccessor) template).noteblocktweaker$blockInfoLists().add(paletted);
        // The size starts at 1 in each axis and grows to the largest coordinate plus one; entries
        // at y -1, or at negative z from an offset or a branch turned to -z, do not widen it.
        int maxX = 1;
        int maxY = 1;
        int maxZ = 1;
        for(class_3499.class_3501 info: infos){
            maxX = Math.max(maxX, info.comp_1341().method_10263() + 1);
            maxY = Math.max(maxY, info.comp_1341().method_10264() + 1);
            maxZ = Math.max(maxZ, info.comp_1341().method_10260() + 1);
        }
        ((StructureTemplateAccessor) template).noteblocktweaker$setSize(new class_2382(maxX, maxY, maxZ));
        return template;
    }

    public class_3499 getTemplate(){
        return template;
    }

    public List<class_3499.class_3501> getInfos() {
        return infos;
    }

    public void placeTemplate(class_3218 serverWorld) {
        // Mirror, rotation and pivot are set here, and registerPlacedIndex must apply the same
        // rotation to find where entries landed.
        class_3492 data = new class_3492()
                .method_15125(class_2415.field_11302)
                .method_15123(rotation)
                .method_15119(class_2338.field_10980);

        // Placed relative to blockPos, so template origin is the source note block's position,
        // using the world's random source and flag 2.
        template.method_15172(serverWorld, blockPos, class_2338.field_10980, data, world.method_8409(), 2);

        registerPlacedIndex(serverWorld);
    }

    private void registerPlacedIndex(class_3218 serverWorld) {
        // Looks at each entry of the checked block type at its rotated position and reads the tag
        // of the entity found there.
        for (class_3499.class_3501 info : infos) {
            if (!info.comp_1342().method_27852(class_2246.field_10179)) {
                continue;
            }

            // Adds the offset turned as in placement, so worldPos is where the entry landed.
            class_2338 worldPos = blockPos.method_10081(info.comp_1341().method_10070(rotation));
            if (serverWorld.method_8321(worldPos) instanceof UnflatNoteBlockEntity be) {
                be.getIdenticalTag();
            }
        }
    }

    //绘制骨牌
    private void fishBone(int i, int project, int direction){
        // Branch length is measured above a floor: for volume over 15 the first volume-15 units of
        // project give no length. Example: volume 20 and project 8 give mov 5, limit 3 and sym 1,
        // while project 5 gives limit 0 and sym -1.
        int mov = volume > 15 ? volume - 15 : 0;
        int limit = Math.abs(project - mov);
        int sym = project - mov > 0 ? 1:-1;

        // j runs to limit inclusive, and the last pass places the note block at the height
        // recorded on the pass before. With limit 0 only that pass runs, and the block stays level.
        lastSegmentY = 0;
        for(int j = 0; j <= limit ; j++){
            // Rise follows the tilt: at 45 degrees tan is 1, so with direction 1 and sym 1 segment
            // j sits at height j.
            int y = (int) Math.round( j * sym * Math.tan(angle) * direction);
            int z = j * sym;
            int v = 0;

            // 检测特殊情况
            if(limit == 1 && lastSegmentY == 0) {v = 1;}

            // 如果不是最后一个，摆放主权杖
            if( j != limit){
                // 记录最后一段的高度
                if( j == limit - 1) lastSegmentY = y;

                infos.add(new class_3499.class_3501(
                        new class_2338(2*i, y - 1 + offsetY, z * direction + offsetZ), class_2246.field_10107.method_9564(), null
                ));  // 基座
                infos.add(new class_3499.class_3501(
                        new class_2338(2*i, y + offsetY, z * direction + offsetZ), class_2246.field_10091.method_9564(), null
                ));
            } else {  // 最后一个
                // The end sits one step past the last segment but at that segment's height.
                // Example: limit 3 at 45 degrees puts segments at heights 0, 1 and 2, and the end
                // at z 3, height 2.
                infos.add(new class_3499.class_3501(
                        new class_2338(2*i, lastSegmentY - 1 + offsetY, z * direction + offsetZ), baseBlock.method_9564(), null
                ));  // 基座
                infos.add(new class_3499.class_3501(
                        new class_2338(2*i, lastSegmentY + offsetY, z * direction + offsetZ), noteBlock, tagCompound
                ));  // 音符盒
                // 特殊情况下补一个方块
                if(v == 1){
                    // With limit 1, lastSegmentY was set at j 0 where y is always 0, so this extra block
                    // is added for every one-block branch. It goes at z offsetZ, the start of the
                    // branch.
                    infos.add(new class_3499.class_3501(
                            new class_2338(2*i, lastSegmentY + offsetY, offsetZ), class_2246.field_10107.method_9564(), null
                    ));
                }

                // 建造主权杖旁边的延时（左）
                if(world.method_8320(leftPolyPos).method_26204().equals(class_2246.field_10179)){
                    // The left copy takes the trunk's odd column 2i-1 at the same z and height as
                    // the end note block, with the neighbour's current lower block copied under
                    // it.
                    infos.add(new class_3499.class_3501(
                            new class_2338(2*i-1, lastSegmentY - 1 + offsetY, z * direction + offsetZ), world.method_8320(new class_2338(leftPolyPos.method_10263(), leftPolyPos.method_10264()-1, leftPolyPos.method_10260())), null
                    ));  // 基座
                    infos.add(new class_3499.class_3501(
                            new class_2338(2*i-1, lastSegmentY + offsetY, z * direction + offsetZ), world.method_8320(leftPolyPos), leftPolyCompound
                    ));  // 音符盒
                }

                // 建造主权杖旁边的延时（右）
                if(world.method_8320(rightPolyPos).method_26204().equals(class_2246.field_10179)){
                    // One block past the branch's end, so a branch towards -z keeps its last wire.
                    int zRight = z < 0 ? z - 1 : z + 1;
                    // Example: an end at z 3 puts this copy at z 4, and an end at z -2 puts it at
                    // z -3, before the direction flip.
                    infos.add(new class_3499.class_3501(
                            new class_2338(2*i, lastSegmentY - 1 + offsetY, zRight * direction + offsetZ), world.method_8320(new class_2338(rightPolyPos.method_10263(), rightPolyPos.method_10264()-1, rightPolyPos.method_10260())), null
                    ));  // 基座
                    infos.add(new class_3499.class_3501(
                            new class_2338(2*i, lastSegmentY + offsetY, zRight * direction + offsetZ), world.method_8320(rightPolyPos), rightPolyCompound
                    ));  // 音符盒
                }
            }
        }
    }

    /**
     * Lays one trunk step in columns 2i-1 and 2i. With any plane offset, a second row at offsetY
     * and offsetZ is added, with a start pair at x 0 on the first step; base blocks at y -1, z 0
     * go under both columns in every case.
     */
    private void straightTrack(int i, int project){
        // 设立启动机关
        if (offsetY != 0 || offsetZ != 0){
            if (i == 1){
                infos.add(new class_3499.class_3501(
                        new class_2338(0, -1 + offsetY, offsetZ), class_2246.field_10107.method_9564(), null
                ));  // 主启动基座
                infos.add(new class_3499.class_3501(
                        new class_2338(0, offsetY, offsetZ), class_2246.field_10091.method_9564(), null
                ));
            }
            infos.add(new class_3499.class_3501(
                    new class_2338(2 * i, -1+offsetY, offsetZ), class_2246.field_10107.method_9564(), null
            ));  // 主启动基座延长
            infos.add(new class_3499.class_3501(
                    new class_2338(2 * i - 1, -1+offsetY, offsetZ), class_2246.field_10107.method_9564(), null
            ));  // 辅助基座延长
            infos.add(new class_3499.class_3501(
                    new class_2338(2 * i-1, offsetY, offsetZ),
                    class_2246.field_10450.method_9564()
                            .method_11657(class_2462.field_11451, 1)
                            .method_11657(class_2462.field_11177, class_2350.field_11039), null
            ));
        }

        // 基座
        infos.add(new class_3499.class_3501(
                new class_2338(2 * i, -1, 0), class_2246.field_10107.method_9564(), null
        ));
        infos.add(new class_3499.class_3501(
                new class_2338(2 * i - 1, -1, 0), class_2246.field_10107.method_9564(), null
        ));

        // This block follows the plane offsets, while the block at 2i-1 below stays on the origin
        // row.
        infos.add(new class_3499.class_3501(
                new class_2338(2 * i, offsetY, offsetZ), class_2246.field_10091.method_9564(), null
        ));  // 主权杖
        infos.add(new class_3499.class_3501(
                new class_2338(2 * i - 1, 0, 0),
                class_2246.field_10450.method_9564()
                        .method_11657(class_2462.field_11451, 1)
                        .method_11657(class_2462.field_11177, class_2350.field_11039), null
        ));
        // The last step gets no branch, so duration D yields D-1 branches; duration 1 gives none,
        // and duration 0 leaves infos empty and the template at size 1.
        if(i != duration) {
            infos.add(new class_3499.class_3501(
                    new class_2338(2 * i, 0, 0), class_2246.field_10091.method_9564(), null
            ));  // 辅助权杖
            fishBone(i, project, direction);
        }
    }

    //获取NBT
    private class_2487 getTagCompound(class_2338 pos){
        // pos must hold an UnflatNoteBlockEntity or the cast fails; a null tag is stored as an
        // empty string under identicalTag.
        UnflatNoteBlockEntity unflatNoteBlockEntity = (UnflatNoteBlockEntity) world.method_8321(pos);
        String tag = unflatNoteBlockEntity.getIdenticalTag();
        class_2487 nbt = new class_2487();
        nbt.method_10582("identicalTag", tag == null ? "" : tag);
        return nbt;
    }

    private double calculateStringEnvelope(int i, int bezierControlDur,int bezierControlVol,int duration, int volume, int bezierControlDur2, int bezierControlVol2) {
        double a1 = bezierControlDur;
        double b1 = bezierControlVol;
        double D = duration;
        double V = volume;
        double a2 = bezierControlDur2;
        double b2 = bezierControlVol2;

        // x(t) and y(t) are quartics in t with no constant term, so both start at 0. At t 1 the
        // coefficients sum to x = D and y = 0, since the V, b1 and b2 terms of A, B, C and E
        // cancel.
        double alpha = 4.0 * (D - a1 - a2);
        double beta = 12.0 * a1 - 6.0 * D + 4.0 * a2;
        double gamma = 3.0 * (D - 4.0 * a1);
        double delta = 4.0 * a1;

        double A = 6.0 * V - 4.0 * b1 - 4.0 * b2;
        double B = 12.0 * b1 - 12.0 * V + 4.0 * b2;
        double C = 6.0 * V - 12.0 * b1;
        double E = 4.0 * b1;

        double x = i;

        // Binary search t such that xBezier(t) = x
        double lo = 0.0;
        double hi = 1.0;
        // 100 halvings shrink the interval far below double precision. The result only solves x(t)
        // = i where x rises over [0, 1]; if x stays under i, t converges to 1.
        for (int n = 0; n < 100; n++) {
            double mid = (lo + hi) * 0.5;
            // Horner form of x(t), as is the y(t) return below.
            double xMid = (((alpha * mid + beta) * mid + gamma) * mid + delta) * mid;
            if (xMid < x) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        double t = (lo + hi) * 0.5;
        return (((A * t + B) * t + C) * t + E) * t; // yBezier(t)
    }
}
