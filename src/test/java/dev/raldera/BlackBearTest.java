/*
 * Checks the black bear against the polar bear it extends, using the Game harness and the stubbed
 * client. It covers taming, saddling, breeding and the spawn egg, and compares pixels of the
 * bear's skin texture with fixed colours. It also checks that saddle and bag layers are drawn only
 * when their flags are set. The render helper reports each texture bound during one render, with
 * the number of model boxes sent to it.
 */
package dev.raldera;

import static dev.raldera.Raldera.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import org.junit.jupiter.api.Test;

class BlackBearTest {
	private final Game game = new Game();
	private final ServerPlayer owner = game.player(0, 0);

	/** Renders the bear: each texture asked for, with the boxes drawn with it. */
	static List<String> render(PolarBear bear) {
		MultiBufferSource buffers = new MultiBufferSource();
		PoseStack pose = new PoseStack();
		Minecraft.getInstance().renderers.get(bear.getType()).render(bear, pose, buffers);
		// A renderer that pushes a pose without popping it leaves the depth above 1 and fails
		// here.
		assertTrue(pose.clear());
		// Each entry is a render type's texture and its consumer's box count, for example
		// "raldera:textures/entity/bear_saddle.png 11", sorted so the map's order cannot change
		// the result.
		return buffers.buffers.entrySet().stream().map(buffer -> buffer.getKey().texture() + " " + buffer.getValue().boxes).sorted().toList();
	}

	@Test
	void aBlackBearIsTamedSaddledAndBredLikeAPolarBear() {
		BlackBear bear = game.tame(game.spawn(BLACK_BEAR.get(), 1, 0), owner);
		owner.interactOn(bear, new ItemStack(Items.SADDLE));
		assertTrue(bear.getData(SADDLED.get()));
		assertInstanceOf(BlackBear.class, bear.getBreedOffspring(game.level, game.spawn(EntityType.POLAR_BEAR, 2, 0)));
		// The spawn egg must hand out the registered black bear type itself.
		assertSame(BLACK_BEAR.get(), ((DeferredSpawnEggItem) BLACK_BEAR_EGG.get()).type.get());
	}

	@Test
	void theBlackBearWearsADarkRecolourOfThePolarBearWithATanPatch() {
		BlackBear bear = game.spawn(BLACK_BEAR.get(), 0, 0);
		String skin = render(bear).get(0);
		// A second render must report exactly the same single texture and box count as the first.
		assertEquals(List.of(skin), render(bear));
		var image = Minecraft.getInstance().getTextureManager().textures.get(ResourceLocation.parse(skin.split(" ")[0])).pixels();
		// Each row is x, y and the expected red, green and blue. The assertion packs them as
		// opaque ABGR, with red in the low byte, which is how getPixelRGBA returns a pixel.
		int[][] expected = { { 0, 0, 40, 41, 42 }, { 27, 29, 202, 178, 140 }, { 27, 21, 158, 137, 110 } };
		for (int[] pixel : expected) assertEquals(0xFF000000 | pixel[4] << 16 | pixel[3] << 8 | pixel[2], image.getPixelRGBA(pixel[0], pixel[1]));
	}

	@Test
	void saddleAndBagLayersDrawOnlyOnAnAdultBearThatHasThem() {
		String saddle = "raldera:textures/entity/bear_saddle.png 11";
		String bags = "raldera:textures/entity/bear_saddlebags.png 8";
		for (EntityType<? extends PolarBear> type : List.of(EntityType.POLAR_BEAR, BLACK_BEAR.get())) {
			PolarBear bear = game.spawn(type, 0, 0);
			String skin = render(bear).get(0);
			assertEquals(List.of(skin), render(bear));
			bear.setData(SADDLED.get(), true);
			assertEquals(List.of(skin, saddle), render(bear));
			bear.setData(BAGS.get(), true);
			assertEquals(List.of(skin, saddle, bags), render(bear));
			// A baby keeps its skin but loses both layers, even with both flags still set.
			bear.baby = true;
			assertEquals(List.of(skin), render(bear));
		}
	}
}
