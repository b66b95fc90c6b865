package dev.raldera;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Its own class, so its JVM starts with no black-bear texture built yet. */
class BlackBearTextureFallbackTest {
	@Test
	void withoutThePolarBearImageTheBlackBearKeepsThePolarBearTexture() {
		BlackBear bear = new Game().spawn(Raldera.BLACK_BEAR.get(), 0, 0);
		// A loader whose parent is only the bootstrap loader cannot find the polar bear image.
		Thread.currentThread().setContextClassLoader(new ClassLoader(null) {
		});
		assertEquals(List.of("minecraft:textures/entity/bear/polarbear.png 0"), BlackBearTest.render(bear));
	}
}
