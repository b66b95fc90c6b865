/*
 * Tests taming a polar bear and what a tamed bear then does. It covers fish taming at a
 * one-in-four chance, the cases that are left alone, healing, and defending the owner on a 15-tick
 * cycle. It also covers the distance and age limits on threats, following, stopping when ridden,
 * and never targeting the owner. Each test starts with an owner at the origin, a bear 2 blocks
 * away and a wild bear 5 blocks away in a fresh Game.
 */
package dev.raldera;

import static net.minecraft.world.entity.EntityType.POLAR_BEAR;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class TamingTest {
	private final Game game = new Game();
	private final ServerPlayer owner = game.player(0, 0);
	private final PolarBear bear = game.spawn(POLAR_BEAR, 2, 0);
	private final PolarBear wild = game.spawn(POLAR_BEAR, 5, 0);

	@Test
	void eachFishTamesAWildBearWithAOneInFourChance() {
		// Seeding the bear's random and a java.util.Random with 7 predicts the rolls: each nonzero
		// nextInt(4) is a failed try with smoke, and the first zero tames with hearts.
		bear.getRandom().setSeed(7);
		Random rolls = new Random(7);
		List<ParticleTypes> expected = new ArrayList<>();
		while (rolls.nextInt(4) != 0) expected.add(ParticleTypes.SMOKE);
		expected.add(ParticleTypes.HEART);
		// A target held before taming must be dropped on taming.
		bear.setTarget(wild);
		ItemStack cod = new ItemStack(COD, 64);
		while (!BearEvents.ownedBy(bear, owner)) assertEquals(InteractionResult.SUCCESS, owner.interactOn(bear, cod));
		assertEquals(expected, game.level.particles);
		// One cod is used per try, whether it tames or not.
		assertEquals(64 - expected.size(), cod.getCount());
		assertNull(bear.getTarget());
		assertTrue(bear.persistenceRequired && !wild.persistenceRequired);
		// With instabuild set, feeding the wild bear uses no cod.
		owner.getAbilities().instabuild = true;
		owner.interactOn(wild, cod);
		assertEquals(64 - expected.size(), cod.getCount());
	}

	@Test
	void otherItemsBabiesAndOtherPlayersBearsAreLeftAlone() {
		ItemStack salmon = new ItemStack(SALMON);
		// A saddle on an untamed bear passes.
		assertEquals(InteractionResult.PASS, owner.interactOn(bear, new ItemStack(SADDLE)));
		wild.baby = true;
		assertEquals(InteractionResult.PASS, owner.interactOn(wild, salmon));
		// The bear now belongs to another player, so the owner's salmon passes and is not used.
		game.tame(bear, game.player(1, 1));
		assertEquals(InteractionResult.PASS, owner.interactOn(bear, salmon));
		assertEquals(1, salmon.getCount());
	}

	@Test
	void theOwnerHealsAHurtBearWithFish() {
		// The hurt takes the bear from 30 to 22, and one salmon heals 5, to 27.
		game.tame(bear, owner).hurt(new DamageSource(null), 8);
		ItemStack salmon = new ItemStack(SALMON, 3);
		owner.interactOn(bear, salmon);
		assertEquals(27, bear.getHealth());
		owner.interactOn(bear, salmon);
		owner.interactOn(bear, salmon);
		// The second salmon fills the bear to 30. The third finds full health and is not used, so
		// 1 is left.
		assertEquals(List.of(30F, 1), List.of(bear.getHealth(), salmon.getCount()));
	}

	@Test
	void everyFifteenTicksATamedBearAttacksWhatHurtItsOwnerOrWhatItsOwnerHurt() {
		game.tame(bear, owner);
		ServerPlayer other = game.player(0, 4);
		PolarBear guard = game.tame(game.spawn(POLAR_BEAR, 1, 4), other);
		PolarBear hit = game.spawn(POLAR_BEAR, -3, 4);
		// The owner is hurt by wild, and other hurts hit, so bear should pick wild and other's
		// guard should pick hit.
		owner.hurt(wild.damageSources().mobAttack(wild), 1);
		hit.hurt(other.damageSources().mobAttack(other), 1);
		// Nothing happens in the first 14 ticks; the check runs on the 15th.
		game.tick(14);
		assertNull(bear.getTarget());
		game.tick(1);
		assertEquals(List.of(wild, hit), List.of(bear.getTarget(), guard.getTarget()));
	}

	@Test
	void aThreatCountsOnlyWithin100TicksAnd16Blocks() {
		game.tame(bear, owner);
		PolarBear far = game.spawn(POLAR_BEAR, 20, 0);
		// far is 20 blocks from the owner, beyond 16, so its hit is ignored.
		owner.hurt(far.damageSources().mobAttack(far), 1);
		game.tick(15);
		assertNull(bear.getTarget());
		owner.hurt(wild.damageSources().mobAttack(wild), 1);
		wild.hurt(owner.damageSources().mobAttack(owner), 1);
		// Advancing the owner by 100 ticks makes both fresh hits too old to count.
		owner.tickCount += 100;
		game.tick(15);
		assertNull(bear.getTarget());
	}

	@Test
	void aBearWithNoTargetFollowsItsOwnerFrom7To30BlocksAndStopsWithin4() {
		game.tame(bear, owner);
		List<Object> seen = new ArrayList<>();
		// At 10 blocks the bear heads for its owner. At 3 it is inside 4, at 6.5 it is under 7,
		// and at 40 it is beyond 30, so none of these starts a path.
		for (double x : new double[] { 10, 3, 6.5, 40 }) {
			bear.setPos(x, 0, 0);
			game.tick(15);
			seen.add(bear.getNavigation().target);
		}
		assertEquals(Arrays.asList(owner, null, null, null), seen);
		assertEquals(1.15, bear.getNavigation().speed);
		assertNull(wild.getNavigation().target);
	}

	@Test
	void aRiddenBearStopsAndDropsItsTarget() {
		PolarBear ridden = game.ridden(owner);
		ridden.setTarget(wild);
		ridden.getNavigation().moveTo(wild, 1);
		game.tick(1);
		// One tick of riding clears both the target and the path.
		assertEquals(Arrays.asList(null, null), Arrays.asList(ridden.getTarget(), ridden.getNavigation().target));
	}

	@Test
	void aTamedBearNeverTargetsItsOwner() {
		bear.setTarget(owner);
		assertSame(owner, bear.getTarget());
		game.tame(bear, owner).setTarget(owner);
		// Once tamed, setting the owner as target leaves null, while other targets are still
		// accepted.
		assertNull(bear.getTarget());
		bear.setTarget(wild);
		assertSame(wild, bear.getTarget());
	}
}
