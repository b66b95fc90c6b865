// Stand-in.
package net.minecraft.client.renderer.texture;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	public final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

	public ResourceLocation register(String name, DynamicTexture texture) {
		// Minecraft appends a counter to the name; here a reused name replaces the texture.
		ResourceLocation location = ResourceLocation.withDefaultNamespace("dynamic/" + name);
		textures.put(location, texture);
		return location;
	}
}
