// Stand-in: bakes the mesh into model parts.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh) {
	/**
	 * Drops the texture size, which the real definition keeps.
	 */
	public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
		return new LayerDefinition(mesh);
	}

	public ModelPart bakeRoot() {
		Map<String, ModelPart> children = new HashMap<>();
		mesh.children.forEach((name, cubes) -> children.put(name, new ModelPart(cubes.boxes, Map.of())));
		return new ModelPart(0, children);
	}
}
