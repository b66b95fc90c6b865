// Stand-in: reads assets/<namespace>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.net.URL;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
	public Resource getResourceOrThrow(ResourceLocation location) throws FileNotFoundException {
		// Reads only the classpath, not Minecraft's resource packs.
		URL url = Thread.currentThread().getContextClassLoader().getResource("assets/" + location.namespace() + "/" + location.path());
		if (url == null) throw new FileNotFoundException(location.toString());
		return new Resource(url);
	}
}
