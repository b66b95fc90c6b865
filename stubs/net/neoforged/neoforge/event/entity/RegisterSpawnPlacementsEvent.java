// Stand-in: the host keeps each type's placement.
package net.neoforged.neoforge.event.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
	public static final Map<EntityType<?>, List<Object>> PLACEMENTS = new HashMap<>();

	public void register(EntityType<?> type, SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPredicate predicate, Operation operation) {
		// Replaces any earlier entry whatever the operation, while NeoForge combines predicates
		// under AND or OR.
		PLACEMENTS.put(type, List.of(placement, heightmap, predicate, operation));
	}

	public interface SpawnPredicate { boolean test(EntityType<?> type, Level level, BlockPos pos); }

	public enum Operation {
		REPLACE
	}
}
