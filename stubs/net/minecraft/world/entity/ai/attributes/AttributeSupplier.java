// Stand-in: the attribute set is its own builder.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

public record AttributeSupplier(Map<String, Double> values) {
	public AttributeSupplier build() { return this; }
}
