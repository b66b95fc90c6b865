// Stand-in: place, motion, riding, persistent data, attachments; saving hands the tags on uncopied; its box is its position.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private static int nextId;
	/** What clients were last sent of each attachment. */
	public final Map<AttachmentType<?>, Object> synced = new HashMap<>();
	public int tickCount;
	public boolean hasImpulse;
	public boolean onGround;
	public boolean shiftKeyDown;
	public boolean sprinting;
	private final EntityType<?> type;
	private final Level level;
	private final int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private final Random random = new Random();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private CompoundTag persistentData = new CompoundTag();
	private double x, y, z;
	private float yRot;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private Entity vehicle;
	private int passengers;

	protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public Random getRandom() { return random; }
	/**
	 * Always true here; Minecraft's is false once the entity is removed.
	 */
	public boolean isAlive() { return true; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public double distanceToSqr(Entity other) {
		return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
	}

	public AABB getBoundingBox() { return new AABB(x, y, z, x, y, z); }

	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public boolean onGround() { return onGround; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public boolean isSprinting() { return sprinting; }
	/**
	 * Sets the vehicle without Minecraft's checks or events, and an old vehicle keeps its
	 * passenger count.
	 */
	public void startRiding(Entity vehicle) { this.vehicle = vehicle; vehicle.passengers++; }
	public Entity getVehicle() { return vehicle; }
	public boolean isVehicle() { return passengers > 0; }
	/**
	 * Returns one source with no entity, where Minecraft returns a factory of sources.
	 */
	public DamageSource damageSources() { return new DamageSource(null); }

	/**
	 * Sets no pickup delay and returns nothing, unlike Minecraft's.
	 */
	public void spawnAtLocation(Item item) {
		level.addFreshEntity(new ItemEntity(level, x, y, z, new ItemStack(item)));
	}

	public CompoundTag getPersistentData() { return persistentData; }

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, ignored -> type.defaultValue.get());
	}

	public <T> void setData(AttachmentType<T> type, T value) { attachments.put(type, value); }

	public <T> void syncData(AttachmentType<T> type) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		type.syncCodec.encoder().accept(buffer, getData(type));
		synced.put(type, type.syncCodec.decoder().apply(buffer));
	}

	@SuppressWarnings("unchecked")
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.put("NeoForgeData", persistentData);
		NeoForgeRegistries.ATTACHMENT_TYPES.forEach((id, type) -> {
			if (type.serializer != null && attachments.containsKey(type)) tag.put(id.toString(), ((AttachmentType<Object>) type).serializer.encoder().apply(attachments.get(type)));
		});
		return tag;
	}

	public void load(CompoundTag tag) {
		// A tag without NeoForgeData leaves this null; NeoForge keeps the old data unless the key
		// holds a compound.
		persistentData = (CompoundTag) tag.get("NeoForgeData");
		NeoForgeRegistries.ATTACHMENT_TYPES.forEach((id, type) -> {
			if (tag.contains(id.toString())) attachments.put(type, type.serializer.decoder().apply(tag.get(id.toString())));
		});
	}
}
