// The stand-in for the game: one server world and one client world that see the same blocks, a
// player on each side with one hand stack and game mode, and the host's operations on them.
package standin;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import standin.agent.MixinAgent;

public final class Game {
    /** The classes the mod's mixins target; loading them applies the mixins. */
    private static final String[] MIXIN_TARGETS = {"net.minecraft.class_4970", "net.minecraft.class_2248", "net.minecraft.class_2428",
            "net.minecraft.class_1661", "net.minecraft.class_3499", "net.minecraft.class_3499$class_5162"};
    private static Game instance;

    public final class_3218 serverWorld = new class_3218();
    public final class_638 clientWorld = new class_638(serverWorld);
    public final class_3222 serverPlayer = new class_3222(serverWorld);
    public final class_746 clientPlayer = new class_746(clientWorld);
    public final class_310 client = class_310.method_1551();

    private Game() {
        client.field_1687 = clientWorld;
        client.field_1724 = clientPlayer;
        Payloads.C2S.receivingPlayer = serverPlayer;
        Payloads.S2C.receivingPlayer = clientPlayer;
    }

    /** Starts the game with the mod once, as the loader does, and answers it. */
    public static synchronized Game start() {
        if (instance == null) {
            for (String target : MIXIN_TARGETS) {
                try {
                    Class.forName(target);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (!MixinAgent.FAILURES.isEmpty()) {
                throw new IllegalStateException("A mixin failed to apply", MixinAgent.FAILURES.get(0));
            }
            instance = new Game();
            Loader.get().startMod();
        }
        return instance;
    }

    /** Empties the world, closes the screen, and gives both players an empty hand in creative. */
    public void reset() {
        for (class_2338 pos : serverWorld.positions()) {
            serverWorld.method_8652(pos, class_2246.AIR.method_9564(), 3);
        }
        serverWorld.sounds.clear();
        client.method_1507(null);
        client.field_1765 = null;
        client.method_1483().played.clear();
        hold(class_1799.EMPTY);
        gameMode(class_1934.field_9220);
    }

    public static class_2248 block(String id) {
        return class_7923.field_41175.method_63535(class_2960.method_60654(id));
    }

    public static class_1792 item(String id) {
        return class_7923.ITEM.method_63535(class_2960.method_60654(id));
    }

    public void place(class_2338 pos, class_2680 state) {
        serverWorld.method_8652(pos, state, 3);
    }

    public void hold(class_1799 stack) {
        serverPlayer.setMainHand(stack);
        clientPlayer.setMainHand(stack);
    }

    public void gameMode(class_1934 mode) {
        serverPlayer.setGameMode(mode);
        clientPlayer.setGameMode(mode);
    }

    /**
     * Uses the held stack on the block at pos as the game does with the Fabric API: the client's
     * callback, then on PASS or SUCCESS the server's callback and, on PASS, the block's own use.
     */
    public class_1269 use(class_2338 pos) {
        class_3965 hit = new class_3965(pos);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(clientPlayer, clientWorld, class_1268.MAIN_HAND, hit);
        if (!(result instanceof class_1269.class_9859) && !(result instanceof class_1269.class_9860)) {
            return result;
        }
        class_1269 serverResult = UseBlockCallback.EVENT.invoker().interact(serverPlayer, serverWorld, class_1268.MAIN_HAND, hit);
        if (serverResult instanceof class_1269.class_9859) {
            class_2680 state = serverWorld.method_8320(pos);
            serverResult = state.method_26204().use(serverPlayer.method_6047(), state, serverWorld, pos, serverPlayer, class_1268.MAIN_HAND, hit);
        }
        return result instanceof class_1269.class_9860 ? result : serverResult;
    }

    /** Picks (middle click) the block at pos into the hand. */
    public class_1799 pick(class_2338 pos) {
        class_2680 state = serverWorld.method_8320(pos);
        class_1799 stack = state.method_26204().pick(serverWorld, pos, state);
        hold(stack);
        return stack;
    }

    /** Places the held block at pos, as a player does. */
    public void placeHeld(class_2338 pos) {
        class_1799 stack = serverPlayer.method_6047();
        class_2248 block = (class_2248) stack.getItem();
        class_2680 state = block.getPlacementState(serverWorld, pos);
        serverWorld.method_8652(pos, state, 3);
        block.method_9567(serverWorld, pos, state, serverPlayer, stack);
    }

    /** Points the crosshair at the block at pos, or at nothing for null. */
    public void aim(class_2338 pos) {
        client.field_1765 = pos == null ? null : new class_3965(pos);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    /** Renders the world with the camera at cameraPos and answers the boxes drawn as lines. */
    public List<class_238> renderWorld(class_243 cameraPos) {
        List<double[]> vertices = new ArrayList<>();
        class_4587 matrices = new class_4587();
        class_4597 consumers = layer -> (x, y, z, red, green, blue, alpha) -> vertices.add(new double[]{x, y, z});
        class_4184 camera = new class_4184(cameraPos);
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
            @Override
            public class_4587 matrixStack() {
                return matrices;
            }

            @Override
            public class_4597 consumers() {
                return consumers;
            }

            @Override
            public class_4184 camera() {
                return camera;
            }
        });
        List<class_238> boxes = new ArrayList<>();
        for (int start = 0; start + 24 <= vertices.size(); start += 24) {
            double[] min = vertices.get(start).clone();
            double[] max = vertices.get(start).clone();
            for (double[] vertex : vertices.subList(start, start + 24)) {
                for (int axis = 0; axis < 3; axis++) {
                    min[axis] = Math.min(min[axis], vertex[axis]);
                    max[axis] = Math.max(max[axis], vertex[axis]);
                }
            }
            boxes.add(new class_238(min[0], min[1], min[2], max[0], max[1], max[2]));
        }
        return boxes;
    }

    public boolean click(double x, double y) {
        return client.field_1755.method_25402(x, y, 0);
    }

    public boolean scroll(double x, double y, double amount) {
        return client.field_1755.method_25401(x, y, 0, amount);
    }

    public void type(String text) {
        for (char chr : text.toCharArray()) {
            client.field_1755.charTyped(chr);
        }
    }

    public boolean key(int keyCode) {
        return client.field_1755.method_25404(keyCode, 0, 0);
    }

    /** Draws the open screen with the mouse at (mouseX, mouseY). */
    public BufferedImage renderScreen(int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(class_310.WIDTH, class_310.HEIGHT, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(image);
        context.method_25294(0, 0, class_310.WIDTH, class_310.HEIGHT, 0xFF202020);
        client.field_1755.method_25394(context, mouseX, mouseY, 0);
        return image;
    }

    public void saveScreen(Path png, int mouseX, int mouseY) throws IOException {
        Files.createDirectories(png.toAbsolutePath().getParent());
        ImageIO.write(renderScreen(mouseX, mouseY), "png", png.toFile());
    }

    /** The tooltip of stack: its name, then what the tooltip callbacks add. */
    public List<class_2561> tooltip(class_1799 stack) {
        class_2960 id = class_7923.ITEM.getId((class_1792) stack.getItem());
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471("item." + id.getNamespace() + "." + id.getPath()));
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, new class_1792.class_9635() {
        }, new class_1836() {
        }, lines);
        return lines;
    }

    /** The stacks the creative tab lists. */
    public List<class_1799> creativeTab(class_5321<class_1761> tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
        return entries.stacks();
    }

    /** Runs data generation into output. */
    public void generateData(Path output) throws IOException {
        Loader.get().generateData(output);
    }

    /** "datagen DIR" runs data generation into DIR. */
    public static void main(String[] args) throws IOException {
        if (args.length != 2 || !args[0].equals("datagen")) {
            throw new IllegalArgumentException("usage: datagen <output folder>");
        }
        start().generateData(Path.of(args[1]));
        System.out.println("Generated data into " + args[1]);
    }
}
