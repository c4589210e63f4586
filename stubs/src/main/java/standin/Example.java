// Example of the stand-in host's part: starts the game with the mod, puts a note block on dirt, uses
// the pitch injector on it, clicks one key of the screen that opens and saves that screen as a PNG.
package standin;

import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        Game game = Game.start();
        class_2338 pos = new class_2338(0, 64, 0);
        game.place(pos.method_10074(), Game.block("dirt").method_9564());
        game.hold(new class_1799(Game.block("note_block")));
        game.placeHeld(pos);
        System.out.println("before: " + describe(game.serverWorld.method_8320(pos)));

        game.hold(new class_1799(Game.item("noteblocktweaker:pitch_injector")));
        game.use(pos);
        System.out.println("screen: " + game.client.field_1755.getClass().getSimpleName());
        Path png = Path.of(args.length > 0 ? args[0] : "target/example-screen.png");
        game.saveScreen(png, 0, 0);
        // The white key of note 13 (G) stands 8 keys from the left of the centred keyboard.
        game.click((854 - 447) / 2 + 8 * 28 + 13, 240 + 40);
        System.out.println("after:  " + describe(game.serverWorld.method_8320(pos)));
        System.out.println("saved the screen as " + png);
    }

    private static String describe(class_2680 state) {
        return "note " + state.method_11654(class_2428.field_11324) + ", instrument " + state.method_11654(class_2428.field_11325);
    }
}
