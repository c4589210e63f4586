// The stand-in's language: en_us.json of the game and of each mod, read from the class path.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Lang {
    private static Map<String, String> translations;

    private Lang() {
    }

    /** The translation of key filled with args, or the key itself when no file has it. */
    public static synchronized String format(String key, Object... args) {
        if (translations == null) {
            translations = new HashMap<>();
            load("minecraft");
            load(Loader.get().modId());
        }
        String pattern = translations.getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static void load(String namespace) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the " + namespace + " language", e);
        }
    }
}
