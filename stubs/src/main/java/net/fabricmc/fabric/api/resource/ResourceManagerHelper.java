// Stand-in for Fabric API's ResourceManagerHelper: registers a mod's built-in resource pack, which
// lives at resourcepacks/<id path> inside the mod.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public interface ResourceManagerHelper {
    /** Every pack registered, in order. */
    List<BuiltinPack> PACKS = new ArrayList<>();

    static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
        if (ClassLoader.getSystemResource("resourcepacks/" + id.getPath() + "/pack.mcmeta") == null) {
            return false;
        }
        PACKS.add(new BuiltinPack(id, container, displayName, activationType));
        return true;
    }

    record BuiltinPack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
    }
}
