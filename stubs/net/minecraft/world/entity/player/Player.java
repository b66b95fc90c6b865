// Stand-in: hand, abilities, and the right-click on an entity.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private ItemStack held = ItemStack.EMPTY;

	protected Player(Level level) { super(null, level); }
	/**
	 * The hand is ignored; both hands share one stack here.
	 */
	public ItemStack getItemInHand(InteractionHand hand) { return held; }
	public Abilities getAbilities() { return abilities; }

	/** Right-clicks the target holding the stack: a cancelled event gives its result, else the normal use passes. */
	public InteractionResult interactOn(Entity target, ItemStack stack) {
		held = stack;
		PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, InteractionHand.MAIN_HAND, target));
		return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
	}
}
