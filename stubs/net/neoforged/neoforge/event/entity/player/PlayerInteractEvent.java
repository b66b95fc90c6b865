// Stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
	public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
		private final Player player;
		private final InteractionHand hand;
		private final Entity target;
		/**
		 * Starts null, unlike NeoForge, where the cancellation result defaults to PASS.
		 */
		private InteractionResult result;

		public EntityInteract(Player player, InteractionHand hand, Entity target) {
			this.player = player;
			this.hand = hand;
			this.target = target;
		}

		public Player getEntity() { return player; }
		public InteractionHand getHand() { return hand; }
		public Entity getTarget() { return target; }
		public InteractionResult getCancellationResult() { return result; }
		public void setCancellationResult(InteractionResult result) { this.result = result; }
	}
}
