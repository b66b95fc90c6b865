// Stand-in.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.URL;

public record Resource(URL url) {
	public InputStream open() throws IOException { return url.openStream(); }
}
