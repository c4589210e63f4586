// The stand-in for Fabric Loader: reads fabric.mod.json from the class path, answers for the mod and
// calls its entrypoints in the game's order (main, then client; fabric-datagen on a data run).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class Loader implements FabricLoader {
    private static Loader instance;
    private final JsonObject metadata;
    private final ModContainer container = new ModContainer() {
    };

    private Loader(JsonObject metadata) {
        this.metadata = metadata;
    }

    public static synchronized Loader get() {
        if (instance == null) {
            instance = new Loader(readModJson());
        }
        return instance;
    }

    /** The mod's fabric.mod.json. */
    public static JsonObject readModJson() {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("No fabric.mod.json on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
    }

    public String modId() {
        return metadata.get("id").getAsString();
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        // Only the mod's own id finds a container here; Fabric Loader answers for every loaded
        // mod, including the game and Fabric Loader itself.
        return id.equals(modId()) ? Optional.of(container) : Optional.empty();
    }

    /** Calls every main entrypoint, then every client one, in the order listed. */
    void startMod() {
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    /** Runs the fabric-datagen entrypoints into output. */
    void generateData(Path output) throws IOException {
        FabricDataGenerator generator = new FabricDataGenerator(output);
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        }
        generator.run();
    }

    private List<Object> entrypoints(String kind) {
        List<Object> instances = new ArrayList<>();
        JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            // Each entry must be a plain class name with a public no-argument constructor; Fabric
            // Loader also accepts objects naming a language adapter and Class::member references.
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                try {
                    instances.add(Class.forName(name.getAsString()).getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the " + kind + " entrypoint " + name, e);
                }
            }
        }
        return instances;
    }
}
