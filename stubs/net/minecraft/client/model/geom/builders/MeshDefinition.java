// Stand-in: the mesh is its own root part.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
	final Map<String, CubeListBuilder> children = new LinkedHashMap<>();

	public MeshDefinition getRoot() { return this; }
	public void addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) { children.put(name, cubes); }
}
