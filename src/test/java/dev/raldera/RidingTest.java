/*
 * Tests saddling and riding a tamed polar bear: taking the saddle on and off with shears, and
 * steering with the client's movement keys. It also checks that sent input is clamped, that
 * jumping works only from the ground, and that input is refused unless the owner rides a saddled
 * bear. The last test covers the swipe attack and its cooldown. The ride helper holds keys for one
 * Minecraft tick, which posts ClientTickEvent.Post, then reads the ridden bear's velocity.
 */
package dev.raldera;

import static dev.raldera.Raldera.SADDLED;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.List;

import net.minecraft.client.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class RidingTest {
	private final Game game = new Game();
	private final Minecraft minecraft = Minecraft.getInstance();
	private final ServerPlayer owner = game.player(0, 0);

	/** Holds the keys for one client tick; the bear's velocity, to the thousandth. */
	private List<Double> ride(int... keys) {
		for (int key : keys) KeyMapping.set(key, true);
		minecraft.tick();
		// Released again, so keys held in one call are not still down in the next.
		for (int key : keys) KeyMapping.set(key, false);
		PolarBear bear = (PolarBear) owner.getVehicle();
		// Rounded to thousandths, so 0.25 times cos 45°, about 0.1768, compares as 0.177.
		return List.of(bear.getDeltaMovement().x, bear.getDeltaMovement().y, bear.getDeltaMovement().z).stream().map(v -> Math.round(v * 1000) / 1000.0).toList();
	}

	@Test
	void theOwnerSaddlesTheirBearOnceAndShearsTakeTheSaddleOff() {
		PolarBear bear = game.tame(game.spawn(EntityType.POLAR_BEAR, 1, 0), owner);
		ItemStack saddles = new ItemStack(SADDLE, 2);
		owner.interactOn(bear, saddles);
		owner.interactOn(bear, saddles);
		assertEquals(List.of(true, true, true, 1), List.of(bear.getData(SADDLED.get()), bear.synced.get(SADDLED.get()), game.reload(bear).getData(SADDLED.get()), saddles.getCount()));
		assertEquals(List.of(SoundEvents.HORSE_SADDLE), game.level.sounds);
		ItemStack shears = new ItemStack(SHEARS);
		// Shears do nothing unless the owner sneaks. Then the saddle drops as an item and the
		// shears stay at a count of 1.
		owner.interactOn(bear, shears);
		assertTrue(bear.getData(SADDLED.get()));
		owner.shiftKeyDown = true;
		owner.interactOn(bear, shears);
		assertEquals(List.of(false, false, 1), List.of(bear.getData(SADDLED.get()), bear.synced.get(SADDLED.get()), shears.getCount()));
		assertTrue(game.level.entities.stream().anyMatch(entity -> entity instanceof ItemEntity drop && drop.item.is(SADDLE)));
	}

	@Test
	void theRiderSteersTheBearWithTheMovementKeys() {
		PolarBear bear = game.ridden(owner);
		// A path set before steering must be cleared by the first steered tick.
		bear.getNavigation().moveTo(owner, 1);
		assertEquals(List.of(0.0, 0.0, 0.25), ride(GLFW_KEY_W));
		assertNull(bear.getNavigation().target);
		// W with A splits the 0.25 over x and z: 0.25 divided by the square root of 2 gives about
		// 0.177 each.
		assertEquals(List.of(0.177, 0.0, 0.177), ride(GLFW_KEY_W, GLFW_KEY_A));
		owner.sprinting = true;
		owner.setYRot(90);
		// Sprinting raises the speed to 0.32, and at yaw 90 forward points to negative x. The
		// bear's yaw, body and head must turn to the rider's 90.
		assertEquals(List.of(-0.32, 0.0, 0.0), ride(GLFW_KEY_W));
		assertEquals(List.of(90F, 90F, 90F), List.of(bear.getYRot(), bear.yBodyRot, bear.yHeadRot));
		// With any screen open, S has no effect and the velocity stays at -0.32.
		minecraft.screen = new Object();
		assertEquals(List.of(-0.32, 0.0, 0.0), ride(GLFW_KEY_S));
		minecraft.screen = null;
	}

	@Test
	void inputIsClampedAndJumpsOnlyFromTheGround() {
		PolarBear bear = game.ridden(owner);
		// A forward input of 5 is clamped, giving the same 0.25 as W.
		PacketDistributor.sendToServer(new BearRidePacket(5, 0, false, false, 0));
		assertEquals(0.25, bear.getDeltaMovement().z);
		// NaN input must leave z at the earlier 0.25.
		PacketDistributor.sendToServer(new BearRidePacket(Float.NaN, 0, false, false, Float.NaN));
		assertEquals(0.25, bear.getDeltaMovement().z);
		bear.setDeltaMovement(0, -0.1, 0);
		// Space in the air leaves the falling velocity of -0.1 as it is. On the ground it sets an
		// upward 0.43.
		assertEquals(List.of(0.0, -0.1, 0.0), ride(GLFW_KEY_SPACE));
		bear.onGround = true;
		assertEquals(List.of(0.0, 0.43, 0.0), ride(GLFW_KEY_SPACE));
	}

	@Test
	void nothingMovesForAStrangerAnUnsaddledBearOrAPlayerNotRiding() {
		PolarBear bear = game.ridden(owner);
		ServerPlayer stranger = game.player(2, 0);
		stranger.startRiding(bear);
		for (ServerPlayer rider : List.of(stranger, game.player(3, 0), owner)) {
			// The stranger riding a saddled bear, a non-rider with a saddled bear, and the owner
			// on an unsaddled bear: none of the three packets may move it.
			bear.setData(SADDLED.get(), rider != owner);
			minecraft.player = rider;
			PacketDistributor.sendToServer(new BearRidePacket(1, 0, false, false, 0));
		}
		assertEquals(0, bear.getDeltaMovement().z);
	}

	@Test
	void theSwipeKeyHitsWhatIsInFrontOfTheBearOncePer30Ticks() {
		PolarBear bear = game.ridden(owner);
		PolarBear front = game.spawn(EntityType.POLAR_BEAR, 1, 2);
		// The ridden bear is at x 1 facing positive z, so front is 2 blocks straight ahead and
		// behind is off to its rear side.
		PolarBear behind = game.spawn(EntityType.POLAR_BEAR, 2.5, -0.5);
		ride(GLFW_KEY_R);
		assertTrue(bear.isStanding() && front.getDeltaMovement().z > 0);
		// Sound 0 is the saddle put on by game.ridden, so the swipe's warning is second.
		assertEquals(SoundEvents.POLAR_BEAR_WARNING, game.level.sounds.get(1));
		// Only front takes the hit, 30 down to 24. The other bear and the rider are untouched.
		assertEquals(List.of(24F, 30F, 20F), List.of(front.getHealth(), behind.getHealth(), owner.getHealth()));
		// A second press inside the cooldown deals no damage.
		ride(GLFW_KEY_R);
		assertEquals(24F, front.getHealth());
		// The standing pose holds through 12 ticks and ends on the 13th.
		game.tick(12);
		assertTrue(bear.isStanding());
		game.tick(1);
		assertFalse(bear.isStanding());
		// 12, 1 and 17 make 30 ticks, so the swipe is ready again. Front is put back because the
		// first hit knocked it along z.
		game.tick(17);
		front.setPos(1, 0, 2);
		ride(GLFW_KEY_R);
		assertEquals(18F, front.getHealth());
	}
}
