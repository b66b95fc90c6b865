/*
 * Runs a printed walk-through of the mod. It feeds cod to a wild polar bear until
 * BearEvents.ownedBy reports the player as owner, then saddles the bear and mounts it with an
 * empty hand. Finally it holds W through one client tick and one level tick and prints where the
 * bear ended up.
 */
package dev.raldera;

import net.minecraft.client.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.item.*;

import org.lwjgl.glfw.GLFW;

/** Loads the mod through the stand-in host (in Game), then tames, saddles, mounts and rides a bear. */
public final class Example {
	public static void main(String[] args) {
		Game game = new Game();
		ServerPlayer player = game.player(0, 0);
		PolarBear bear = game.spawn(EntityType.POLAR_BEAR, 2, 0);
		System.out.println("Raldera loaded; a wild polar bear stands 2 blocks away.");
		ItemStack cod = new ItemStack(Items.COD, 64);
		while (!BearEvents.ownedBy(bear, player)) {
			player.interactOn(bear, cod);
			System.out.println("Fed it a cod: " + (BearEvents.ownedBy(bear, player) ? "hearts, it is tamed" : "smoke, still wild"));
		}
		player.interactOn(bear, new ItemStack(Items.SADDLE));
		System.out.println("Saddled it: " + bear.getData(Raldera.SADDLED.get()));
		player.interactOn(bear, ItemStack.EMPTY);
		System.out.println("Mounted it: " + (player.getVehicle() == bear));
		// The key input is read for Minecraft's player, so the rider is set before the client
		// tick.
		Minecraft.getInstance().player = player;
		KeyMapping.set(GLFW.GLFW_KEY_W, true);
		Minecraft.getInstance().tick();
		game.tick(1);
		System.out.println("Rode a tick with W held: now at (" + bear.getX() + ", " + bear.getY() + ", " + bear.getZ() + ")");
	}
}
