/*
 * Tests the saddlebag cargo on a polar bear tamed by the owner in a fresh Game. It covers hanging
 * one set of bags, opening an 18-slot chest menu by sneaking with an empty hand, and when that
 * menu opens or stays valid. It also covers opening the cargo from the inventory key while riding,
 * saving the cargo under RalderaCargo, and the drops when the bear dies. The open helper resets
 * the owner's menu, so each call reports only what its own click opened.
 */
package dev.raldera;

import static dev.raldera.Raldera.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class CargoTest {
	private final Game game = new Game();
	private final ServerPlayer owner = game.player(0, 0);
	private final PolarBear bear = game.tame(game.spawn(EntityType.POLAR_BEAR, 1, 0), owner);

	/** Sneaks and right-clicks with an empty hand; the container of the menu that opened, if any. */
	private static SimpleContainer open(ServerPlayer player, PolarBear target) {
		// Cleared first so that a menu left by an earlier call is not taken for one this click
		// opened.
		player.containerMenu = null;
		player.shiftKeyDown = true;
		player.interactOn(target, ItemStack.EMPTY);
		return player.containerMenu == null ? null : player.containerMenu.container();
	}

	@Test
	void theOwnerHangsOneSetOfBagsOnTheBear() {
		ItemStack bags = new ItemStack(SADDLEBAGS.get(), 2);
		owner.interactOn(bear, bags);
		// The second use finds the bags already hung, so the stack of 2 must end at 1 and only one
		// saddle sound may play.
		owner.interactOn(bear, bags);
		// Checks the attachment, its synced copy, a saved and reloaded copy, and the stack count.
		assertEquals(List.of(true, true, true, 1), List.of(bear.getData(BAGS.get()), bear.synced.get(BAGS.get()), game.reload(bear).getData(BAGS.get()), bags.getCount()));
		assertEquals(List.of(SoundEvents.HORSE_SADDLE), game.level.sounds);
	}

	@Test
	void sneakingWithAnEmptyHandOpensThe18SlotCargo() {
		owner.interactOn(bear, new ItemStack(SADDLEBAGS.get()));
		assertSame(BearCargo.inventory(bear), open(owner, bear));
		ChestMenu menu = owner.containerMenu;
		assertEquals(List.of(MenuType.GENERIC_9x2, 2, "container.raldera.saddlebags"), List.of(menu.type(), menu.rows(), owner.menuTitle.key()));
		// Writing to index 17 needs all 18 slots of two rows of nine.
		menu.container().setItem(17, new ItemStack(COD));
	}

	@Test
	void theCargoOpensAndStaysOpenOnlyForTheOwnerOfALiveAdultBearWithBagsWithin8Blocks() {
		assertNull(open(owner, bear));
		bear.setData(BAGS.get(), true);
		// A player who does not own the bear gets no menu.
		assertNull(open(game.player(1, 1), bear));
		// The bear stands at x 1. From x 10 the owner is 9 blocks away and refused; from x 8 the
		// owner is 7 blocks away and allowed.
		owner.setPos(10, 0, 0);
		assertNull(open(owner, bear));
		owner.setPos(8, 0, 0);
		assertNotNull(open(owner, bear));
		ChestMenu menu = owner.containerMenu;
		// Once open, the menu turns invalid out of range but becomes valid again when the owner
		// rides the bear.
		owner.setPos(10, 0, 0);
		assertFalse(menu.stillValid(owner));
		owner.startRiding(bear);
		assertTrue(menu.stillValid(owner));
		bear.setData(BAGS.get(), false);
		assertFalse(menu.stillValid(owner));
		bear.setData(BAGS.get(), true);
		// Damage of 100 kills the 30-health bear. A dead bear's menu is invalid and the cargo no
		// longer opens.
		bear.hurt(new DamageSource(null), 100);
		assertFalse(menu.stillValid(owner));
		assertNull(open(owner, bear));
		PolarBear baby = game.tame(game.spawn(EntityType.POLAR_BEAR, 2, 0), owner);
		baby.setData(BAGS.get(), true);
		// A baby is refused even when its owner asks and it has bags.
		baby.baby = true;
		assertNull(open(owner, baby));
	}

	@Test
	void theInventoryKeyOpensTheCargoWhileRidingABearWithBags() {
		Minecraft minecraft = Minecraft.getInstance();
		PolarBear ridden = game.ridden(owner);
		ridden.setData(BAGS.get(), true);
		// The inventory screen is cancelled (screen stays null), and the ridden bear's cargo menu
		// opens instead.
		minecraft.setScreen(new InventoryScreen(owner));
		assertNull(minecraft.screen);
		assertSame(BearCargo.inventory(ridden), owner.containerMenu.container());
		bear.setData(BAGS.get(), true);
		owner.containerMenu = null;
		// A packet naming a bear the owner is not riding opens nothing, even though that bear has
		// bags.
		PacketDistributor.sendToServer(new OpenCargoPacket(bear.getId()));
		assertNull(owner.containerMenu);
		ridden.setData(BAGS.get(), false);
		// Without bags on the ridden bear, the inventory screen is allowed to open.
		minecraft.setScreen(new InventoryScreen(owner));
		assertInstanceOf(InventoryScreen.class, minecraft.screen);
	}

	@Test
	void theCargoIsKeptWithTheBearAndReadBackWithoutWriting() {
		BearCargo.inventory(bear).setItem(4, new ItemStack(SALMON, 5));
		PolarBear loaded = game.reload(bear);
		// The raw saved tag. The final assertion expects this very object after the cargo is read,
		// so reading must not write a new tag back.
		Tag saved = loaded.getPersistentData().get("RalderaCargo");
		ItemStack stack = BearCargo.inventory(loaded).getItem(0);
		// The salmon set in slot 4 is expected back in slot 0 after the reload.
		assertTrue(stack.is(SALMON) && stack.getCount() == 5);
		assertSame(saved, loaded.getPersistentData().get("RalderaCargo"));
	}

	@Test
	void aDyingBearDropsItsCargoBagsAndSaddleOnce() {
		owner.interactOn(bear, new ItemStack(SADDLEBAGS.get()));
		owner.interactOn(bear, new ItemStack(SADDLE));
		BearCargo.inventory(bear).setItem(0, new ItemStack(COD, 3));
		BearCargo.inventory(bear).setItem(9, new ItemStack(SALMON));
		bear.hurt(new DamageSource(null), 100);
		// die is called on top of the lethal hurt. The expected list has one of each drop, so any
		// second death handling must add nothing.
		bear.die(null);
		// The expected order is the cargo stacks by slot, then the bags, then the saddle.
		assertEquals(List.of(COD, SALMON, SADDLEBAGS.get(), SADDLE), game.level.entities.stream().filter(ItemEntity.class::isInstance).map(drop -> ((ItemEntity) drop).item.getItem()).toList());
		assertEquals(List.of(false, false), List.of(bear.getData(BAGS.get()), bear.getData(SADDLED.get())));
		// The cargo is emptied both in memory and in the saved list.
		assertTrue(BearCargo.inventory(bear).getItem(0).isEmpty() && bear.getPersistentData().getList("RalderaCargo", Tag.TAG_COMPOUND).isEmpty());
	}
}
