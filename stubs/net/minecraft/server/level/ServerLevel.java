// Stand-in: records its particles; a player added to it goes online.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<ParticleTypes> particles = new ArrayList<>();
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }

	/**
	 * Records only the type; Minecraft sends particle packets to nearby players.
	 */
	public void sendParticles(ParticleTypes type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(type);
	}

	@Override
	public void addFreshEntity(Entity entity) {
		if (entity instanceof ServerPlayer player) server.getPlayerList().players.add(player);
		super.addFreshEntity(entity);
	}
}
