/*
 * Adds taming, care, riding and combat to polar bears, keyed on an owner UUID stored in each
 * bear's persistent NBT. interact() handles right-clicks: fish can tame an untamed adult, and the
 * owner can fit bags or a saddle, open the bags, heal the bear, shear off the saddle or mount.
 * changeTarget() keeps a tamed bear from targeting its owner. tick() makes an unridden tamed bear
 * defend or follow its owner and ends a timed standing pose. ride() turns rider input into motion
 * and calls swipe(), which writes the cooldown and stand-end times that tick() reads back from the
 * same tag.
 */
package dev.raldera;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class BearEvents {
	private static final String OWNER = "RalderaOwner";
	private static final String LAST_SWIPE = "RalderaSwipe";
	private static final String STAND_UNTIL = "RalderaStandUntil";

	private BearEvents() {
	}

	public static boolean ownedBy(PolarBear bear, Player player) {
		// A bear without the owner key belongs to no one.
		return bear.getPersistentData().hasUUID(OWNER) && bear.getPersistentData().getUUID(OWNER).equals(player.getUUID());
	}

	/**
	 * Returns null when the bear has no owner, when called on the client, or when the owner is not
	 * online.
	 */
	public static ServerPlayer owner(PolarBear bear) {
		CompoundTag tag = bear.getPersistentData();
		if (!tag.hasUUID(OWNER) || !(bear.level() instanceof ServerLevel level)) return null;
		return level.getServer().getPlayerList().getPlayer(tag.getUUID(OWNER));
	}

	public static void interact(PlayerInteractEvent.EntityInteract event) {
		if (!(event.getTarget() instanceof PolarBear bear)) return;
		Player player = event.getEntity();
		ItemStack held = player.getItemInHand(event.getHand());
		boolean tamed = bear.getPersistentData().hasUUID(OWNER);
		boolean feedable = held.is(Items.COD) || held.is(Items.SALMON);
		boolean owned = ownedBy(bear, player);
		// An untamed bear responds only to cod or salmon.
		if (!tamed && !feedable) return;
		if (tamed && !owned) return;
		// When the owner holds some other item, the click is left to vanilla handling.
		if (tamed && !feedable && !held.is(Items.SADDLE) && !held.is(Items.SHEARS) && !held.is(Raldera.SADDLEBAGS.get()) && !held.isEmpty()) return;
		if (bear.isBaby()) return;
		// The click is cancelled with SUCCESS on both sides so vanilla handling does not run; the
		// client stops after this and the server makes every state change.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (player.level().isClientSide()) return;
		if (!tamed) {
			if (!player.getAbilities().instabuild) held.shrink(1);
			// Each fish has a 1-in-4 chance to tame, and a fish is used whether or not taming
			// succeeds.
			boolean success = bear.getRandom().nextInt(4) == 0;
			if (success) {
				bear.getPersistentData().putUUID(OWNER, player.getUUID());
				bear.setTarget(null);
				// Clearing the target calms a bear that was attacking, and persistence keeps the
				// tamed bear from despawning.
				bear.setPersistenceRequired();
			}
			if (player.level() instanceof ServerLevel level) level.sendParticles(success ? ParticleTypes.HEART : ParticleTypes.SMOKE, bear.getX(), bear.getY() + 1.4D, bear.getZ(), 7, 0.6D, 0.4D, 0.6D, 0.01D);
			return;
		}
		// Branches are tried in order and only the first match runs; for example, a sneaking click
		// with an empty hand opens the bags even on a saddled bear, while a plain empty-hand click
		// mounts it.
		if (held.is(Raldera.SADDLEBAGS.get()) && !bear.getData(Raldera.BAGS.get())) {
			bear.setData(Raldera.BAGS.get(), true);
			// syncData sends the new flag value to clients, which the attachment's sync codec
			// allows.
			bear.syncData(Raldera.BAGS.get());
			if (!player.getAbilities().instabuild) held.shrink(1);
			bear.level().playSound(null, bear.blockPosition(), SoundEvents.HORSE_SADDLE, SoundSource.NEUTRAL, 0.8F, 1.25F);
		} else if (held.isEmpty() && player.isShiftKeyDown() && bear.getData(Raldera.BAGS.get())) {
			if (player instanceof ServerPlayer serverPlayer) BearCargo.open(serverPlayer, bear);
		} else if (feedable) {
			// At full health nothing is healed and no fish is used, but the click still counts as
			// handled.
			if (bear.getHealth() < bear.getMaxHealth()) {
				bear.heal(5.0F);
				if (!player.getAbilities().instabuild) held.shrink(1);
			}
		} else if (held.is(Items.SADDLE) && !bear.getData(Raldera.SADDLED.get())) {
			bear.setData(Raldera.SADDLED.get(), true);
			bear.syncData(Raldera.SADDLED.get());
			if (!player.getAbilities().instabuild) held.shrink(1);
			bear.level().playSound(null, bear.blockPosition(), SoundEvents.HORSE_SADDLE, SoundSource.NEUTRAL, 1.0F, 1.0F);
		} else if (held.is(Items.SHEARS) && player.isShiftKeyDown() && bear.getData(Raldera.SADDLED.get())) {
			bear.setData(Raldera.SADDLED.get(), false);
			bear.syncData(Raldera.SADDLED.get());
			// The saddle drops at the bear's position; the shears take no damage.
			bear.spawnAtLocation(Items.SADDLE);
		} else if (held.isEmpty() && !player.isShiftKeyDown() && bear.getData(Raldera.SADDLED.get())) {
			player.startRiding(bear);
			// Stopping navigation keeps the bear from walking on along a path it had before being
			// mounted.
			bear.getNavigation().stop();
		}
	}

	public static void changeTarget(LivingChangeTargetEvent event) {
		if (!(event.getEntity() instanceof PolarBear bear) || !bear.getPersistentData().hasUUID(OWNER)) return;
		LivingEntity target = event.getNewAboutToBeSetTarget();
		// Only the owner is blocked as a target; any other new target is kept.
		if (target != null && bear.getPersistentData().getUUID(OWNER).equals(target.getUUID())) event.setNewAboutToBeSetTarget(null);
	}

	public static void tick(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof PolarBear bear) || bear.level().isClientSide() || !bear.getPersistentData().hasUUID(OWNER)) return;
		CompoundTag tag = bear.getPersistentData();
		long now = bear.level().getGameTime();
		// While ridden, the rider steers, so the path and target are cleared each tick.
		if (bear.isVehicle()) {
			bear.getNavigation().stop();
			if (bear.getTarget() != null) bear.setTarget(null);
		} else if ((bear.tickCount % 15) == 0) {
			ServerPlayer owner = owner(bear);
			if (owner != null && owner.level() == bear.level() && owner.isAlive()) {
				LivingEntity threat = null;
				// The mob that hurt the owner in the last 100 ticks is preferred; otherwise the
				// mob the owner hurt in that window is used.
				if (owner.getLastHurtByMob() != null && owner.tickCount - owner.getLastHurtByMobTimestamp() < 100) threat = owner.getLastHurtByMob();
				else if (owner.getLastHurtMob() != null && owner.tickCount - owner.getLastHurtMobTimestamp() < 100) threat = owner.getLastHurtMob();
				// 256 is 16 blocks squared; the bear itself and the owner are never chosen as
				// threats.
				if (threat != null && threat.isAlive() && threat != bear && !threat.getUUID().equals(owner.getUUID()) && bear.distanceToSqr(threat) < 256.0D) bear.setTarget(threat);
				else if (bear.getTarget() == null || !bear.getTarget().isAlive()) {
					// Beyond 7 blocks (49) and under 30 (900) the bear walks to its owner; within
					// 4 blocks (16) it stops, and between 4 and 7 it keeps its current path, so at
					// 10 blocks (100) it moves.
					if (bear.distanceToSqr(owner) > 49.0D && bear.distanceToSqr(owner) < 900.0D) bear.getNavigation().moveTo(owner, 1.15D);
					else if (bear.distanceToSqr(owner) <= 16.0D) bear.getNavigation().stop();
				}
			}
		}
		// A missing key reads as 0 and is ignored, so standing that no swipe started is left
		// alone.
		if (bear.isStanding() && tag.getLong(STAND_UNTIL) != 0L && now >= tag.getLong(STAND_UNTIL)) {
			bear.setStanding(false);
			tag.remove(STAND_UNTIL);
		}
	}

	public static void ride(ServerPlayer player, float forward, float strafe, boolean jump, boolean attack, float yaw) {
		// Input counts only from the owner riding a living, saddled bear.
		if (!(player.getVehicle() instanceof PolarBear bear) || !ownedBy(bear, player) || !bear.getData(Raldera.SADDLED.get()) || !bear.isAlive()) return;
		// The clamps below let not-a-number through, so such input, or an infinite one, is dropped.
		if (!Float.isFinite(forward) || !Float.isFinite(strafe) || !Float.isFinite(yaw)) return;
		forward = Math.max(-1.0F, Math.min(1.0F, forward));
		strafe = Math.max(-1.0F, Math.min(1.0F, strafe));
		double magnitude = Math.sqrt((forward * forward) + (strafe * strafe));
		// Diagonal input is scaled back to length 1: forward 1 and strafe 1 give a magnitude of
		// about 1.414, so each becomes about 0.707 and diagonal movement is no faster.
		if (magnitude > 1.0D) {
			forward = (float)(forward / magnitude);
			strafe = (float)(strafe / magnitude);
		}
		// Movement is relative to the rider's facing
		double radians = Math.toRadians(yaw);
		double speed = player.isSprinting() ? 0.32D : 0.25D;
		// At yaw 0, forward 1 gives x 0 and z 0.25 (walking speed); at yaw 90 it gives x -0.25 and
		// z about 0.
		double x = (-Math.sin(radians) * forward + Math.cos(radians) * strafe) * speed;
		double z = (Math.cos(radians) * forward + Math.sin(radians) * strafe) * speed;
		bear.setYRot(yaw);
		bear.yBodyRot = yaw;
		bear.yHeadRot = yaw;
		bear.getNavigation().stop();
		// Vertical speed is kept so falling continues; a jump sets 0.43 only when the bear is on
		// the ground.
		double vy = bear.getDeltaMovement().y;
		if (jump && bear.onGround()) vy = 0.43D;
		bear.setDeltaMovement(x, vy, z);
		// Flags the velocity change so it is sent to clients.
		bear.hasImpulse = true;
		if (attack) swipe(bear, player);
	}

	private static void swipe(PolarBear bear, ServerPlayer rider) {
		CompoundTag tag = bear.getPersistentData();
		long now = bear.level().getGameTime();
		// At most one swipe per 30 ticks; a bear that has never swiped may always swipe.
		if (tag.contains(LAST_SWIPE) && now - tag.getLong(LAST_SWIPE) < 30L) return;
		tag.putLong(LAST_SWIPE, now);
		// The bear stands for 13 ticks; tick() ends the pose once game time reaches this value.
		tag.putLong(STAND_UNTIL, now + 13L);
		bear.setStanding(true);
		bear.level().playSound(null, bear.blockPosition(), SoundEvents.POLAR_BEAR_WARNING, SoundSource.NEUTRAL, 0.9F, 0.9F);
		for (LivingEntity target : bear.level().getEntitiesOfClass(LivingEntity.class, bear.getBoundingBox().inflate(3.0D), entity -> entity != bear && entity != rider && entity.isAlive())) {
			// 12.25 is 3.5 blocks squared, which skips entities in the corners of the inflated
			// box.
			if (bear.distanceToSqr(target) > 12.25D) continue;
			// x and z point from the bear to the target and are projected onto the bear's facing,
			// the same direction ride() moves it.
			double x = target.getX() - bear.getX();
			double z = target.getZ() - bear.getZ();
			// Only hit targets in front of the bear
			double dot = -Math.sin(Math.toRadians(bear.getYRot())) * x + Math.cos(Math.toRadians(bear.getYRot())) * z;
			// A target must be at least 0.4 blocks ahead along the facing: 2 blocks straight ahead
			// gives 2, 2 blocks to the side gives 0; knockback is applied only if the hit landed
			// and pushes the target away from the bear.
			if (dot >= 0.4D && target.hurt(bear.damageSources().mobAttack(bear), 6.0F)) target.knockback(0.85D, -x, -z);
		}
	}
}
