/*
 * Data generation entry that creates one pack with a single recipe provider. That provider emits
 * one shaped recipe for PITCH_INJECTOR, filed under category class_7800.field_40638. The pattern
 * is a column of two: any item in tag class_3489.field_15534 above class_1802.field_8600. The
 * recipe unlocks through an inventory criterion named "has_wooden_slabs" built from two item
 * predicates, one for each ingredient.
 */
package net.torlazo.noteblocktweaker.client;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2066;
import net.minecraft.class_2073;
import net.minecraft.class_2446;
import net.minecraft.class_2447;
import net.minecraft.class_3489;
import net.minecraft.class_6885;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.class_8790;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;

@Environment(EnvType.CLIENT)
public class NoteblocktweakerDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider(TweakerRecipeGenerator::new);
	}
	@Environment(EnvType.CLIENT)
	private static class TweakerRecipeGenerator extends FabricRecipeProvider{
		public TweakerRecipeGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
			super(output, registriesFuture);
		}

		@Override
        protected class_2446 method_62766(class_7225.class_7874 registryLookup, class_8790 exporter) {
            return new class_2446(registryLookup, exporter) {
                @Override
                public void method_10419() {
					class_7871<class_1792> itemLookup = registryLookup.method_46762(class_7924.field_41197);
					// The builder needs the item lookup taken from the registry lookup passed in,
					// so tag ingredients and predicates resolve against the same registries.
					class_2447 builder = class_2447.method_10437(itemLookup, class_7800.field_40638,TweakerItems.PITCH_INJECTOR);
					class_6885<class_1792> itemRegistryEntryList = itemLookup.method_46735(class_3489.field_15534);
					class_2073 predicate1 = class_2073.class_2074.method_8973().method_8975(itemLookup, class_3489.field_15534).method_8976();
					class_1935[] items = {class_1802.field_8600};
					class_2073 predicate2 = class_2073.class_2074.method_8973().method_8977(itemLookup, items).method_8976();
					class_2073[] predicates = {predicate1,predicate2};
					// One criterion holds both predicates: the tag predicate and the single-item
					// predicate for class_1802.field_8600.
					class_175<class_2066.class_2068> condition = class_2066.class_2068.method_8957(predicates);

					// The ' ' cells stay empty, so only the middle column of each row is used.
					// method_10431 exports the finished recipe through field_53721.
					builder.method_10439(" w ")
							.method_10439(" r ")
							.method_10428('w', class_1856.method_8106(itemRegistryEntryList))
							.method_10434('r', class_1802.field_8600)
							.method_10429("has_wooden_slabs", condition)
							.method_10431(field_53721);
                }
            };
        }

		@Override
		public String method_10321() {
			// Name the data generator shows for this provider.
			return "tweaker recipes";
		}
	}
}
