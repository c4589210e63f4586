// Stand-in for Minecraft's RecipeGenerator (class_2446) and its RecipeProvider, which writes each
// recipe and advancement as JSON under data/<namespace>/ of the output folder.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public abstract class class_2446 {
    protected final class_8790 field_53721;

    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) {
        // The registries argument is dropped in this stub, unlike Minecraft's RecipeGenerator,
        // which keeps it in a field.
        this.field_53721 = exporter;
    }

    public abstract void method_10419();

    public abstract static class class_10114 implements class_2405 {
        private final class_7784 output;
        private final CompletableFuture<class_7225.class_7874> registriesFuture;

        protected class_10114(class_7784 output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            this.output = output;
            this.registriesFuture = registriesFuture;
        }

        protected abstract class_2446 method_62766(class_7225.class_7874 registries, class_8790 exporter);

        @Override
        public void run() throws IOException {
            try {
                method_62766(registriesFuture.join(), (recipeId, recipe, advancementId, advancement) -> {
                    write("recipe", recipeId, recipe);
                    write("advancement", advancementId, advancement);
                }).method_10419();
            } catch (UncheckedIOException e) {
                throw e.getCause();
            }
        }

        private void write(String kind, class_2960 id, JsonObject json) {
            Path file = output.getPath().resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n", StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
