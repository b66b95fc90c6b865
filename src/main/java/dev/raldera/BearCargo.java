/*
 * Gives polar bears an 18-slot saddlebag inventory that lives in the bear's persistent NBT and is
 * shown as a two-row chest menu. inventory() builds one container per bear object and caches it in
 * a weak map. The container loads its items from the persistent tag when it is built, and on the
 * server it writes them back on each change. open() checks ownership, bags and reach before
 * showing the menu. onDrops() empties the bags and drops their items, the bag item and the saddle
 * when the bear dies.
 */
package dev.raldera;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public final class BearCargo {
	/**
	 * 18 fills the 9-column, 2-row GENERIC_9x2 chest menu exactly.
	 */
	public static final int SLOTS = 18;
	private static final String ITEMS_TAG = "RalderaCargo";
	/**
	 * Keys are held weakly, and each container holds its bear only through a WeakReference, so a
	 * cached value never keeps its own key reachable.
	 */
	private static final Map<PolarBear, CargoContainer> CACHE = new WeakHashMap<>();

	private BearCargo() {
	}

	/**
	 * The constructor, and so the load from NBT, runs only on the first call for a bear; later
	 * calls return that same container, so the menu and the drop code work on one item list.
	 */
	public static CargoContainer inventory(PolarBear bear) {
		return CACHE.computeIfAbsent(bear, CargoContainer::new);
	}

	public static void open(ServerPlayer player, PolarBear bear) {
		if (!bear.isAlive() || bear.isBaby() || !BearEvents.ownedBy(bear, player) || !bear.getData(Raldera.BAGS.get())) return;
		// 64 is 8 blocks squared; a player riding the bear passes whatever the distance.
		if (player.getVehicle() != bear && player.distanceToSqr(bear) > 64) return;
		CargoContainer container = inventory(bear);
		// The final 2 is the menu's row count; the menu edits the cached container directly, so
		// each change goes through its setChanged save.
		player.openMenu(new SimpleMenuProvider((id, inventory, ignored) -> new ChestMenu(MenuType.GENERIC_9x2, id, inventory, container, 2), Component.translatable("container.raldera.saddlebags")));
	}

	public static void onDrops(LivingDropsEvent event) {
		if (!(event.getEntity() instanceof PolarBear bear) || bear.level().isClientSide()) return;
		if (bear.getData(Raldera.BAGS.get())) {
			CargoContainer container = inventory(bear);
			for (int i = 0; i < SLOTS; i++) {
				// Each slot is emptied without a save per slot; the single setChanged after the
				// loop then stores the emptied list, so the saved tag no longer holds the dropped
				// items.
				ItemStack stack = container.removeItemNoUpdate(i);
				if (!stack.isEmpty()) event.getDrops().add(new ItemEntity(bear.level(), bear.getX(), bear.getY() + 0.35D, bear.getZ(), stack));
			}
			container.setChanged();
			event.getDrops().add(new ItemEntity(bear.level(), bear.getX(), bear.getY() + 0.35D, bear.getZ(), new ItemStack(Raldera.SADDLEBAGS.get())));
			// With the flag cleared, a later drop pass for this bear adds neither cargo nor a
			// second bag item.
			bear.setData(Raldera.BAGS.get(), false);
		}
		if (bear.getData(Raldera.SADDLED.get())) {
			event.getDrops().add(new ItemEntity(bear.level(), bear.getX(), bear.getY() + 0.35D, bear.getZ(), new ItemStack(Items.SADDLE)));
			bear.setData(Raldera.SADDLED.get(), false);
		}
	}

	public static final class CargoContainer extends SimpleContainer {
		private final WeakReference<PolarBear> bearer;
		/**
		 * setChanged does not save while this is true, so the load in the constructor never writes
		 * a half-filled list back over the tag.
		 */
		private boolean loading = true;

		private CargoContainer(PolarBear bear) {
			super(SLOTS);
			this.bearer = new WeakReference<>(bear);
			CompoundTag persisted = bear.getPersistentData();
			// Only a list of compounds is read; if the tag is missing or of another type, all
			// slots start empty.
			if (persisted.contains(ITEMS_TAG, Tag.TAG_LIST)) fromTag(persisted.getList(ITEMS_TAG, Tag.TAG_COMPOUND), bear.level().registryAccess());
			loading = false;
		}

		@Override
		public void setChanged() {
			super.setChanged();
			PolarBear bear = this.bearer.get();
			// Each change rewrites the whole item list; nothing is saved on the client or once the
			// bear has been collected.
			if (!loading && bear != null && !bear.level().isClientSide()) bear.getPersistentData().put(ITEMS_TAG, createTag(bear.level().registryAccess()));
		}

		@Override
		public boolean stillValid(Player player) {
			PolarBear bear = this.bearer.get();
			return bear != null && bear.isAlive() && bear.getData(Raldera.BAGS.get()) && (player.getVehicle() == bear || player.distanceToSqr(bear) <= 64);
		}
	}
}
