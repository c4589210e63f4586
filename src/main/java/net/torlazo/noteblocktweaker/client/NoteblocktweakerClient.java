/*
 * Client startup: loads texture paths and registers the group highlight. It also adds a grey
 * tooltip line to stacks of PITCH_INJECTOR, registers the built-in "notedisplay" resource pack as
 * enabled by default, and adds a PITCH_INJECTOR stack to the item group class_7706.field_40198.
 */
package net.torlazo.noteblocktweaker.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;

@Environment(EnvType.CLIENT)
public class NoteblocktweakerClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		TexturePath.initialize();
		GroupHighlightClient.register();

		ItemTooltipCallback.EVENT.register((itemStack, tooltipContext, tooltipType, lines) -> {
			if (itemStack.method_31574(TweakerItems.PITCH_INJECTOR)) {
				// Only stacks of PITCH_INJECTOR get the extra line, appended after the lines
				// already present.
				lines.add(class_2561.method_43471("item.noteblocktweaker.pitch_injector.tooltip").method_27692(class_124.field_1080));
			}
		});

		// orElseThrow stops startup if no mod container "noteblocktweaker" is loaded.
		ResourceManagerHelper.registerBuiltinResourcePack(
				class_2960.method_60655("noteblocktweaker", "notedisplay"),
				FabricLoader.getInstance().getModContainer("noteblocktweaker").orElseThrow(),
				class_2561.method_43470("显示音高NoteDisplay"),
				ResourcePackActivationType.DEFAULT_ENABLED
		);

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
				.register(entries -> {
					class_1799 stack = new class_1799(TweakerItems.PITCH_INJECTOR);
					entries.method_45420(stack);
				});
	}
}
