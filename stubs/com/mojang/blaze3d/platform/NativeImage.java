// Stand-in: ABGR pixels, read from a PNG with javax.imageio.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;

import javax.imageio.ImageIO;

/**
 * Holds a heap BufferedImage and has no close(). The real class holds native memory and is
 * AutoCloseable.
 */
public class NativeImage {
	private final BufferedImage image;

	private NativeImage(BufferedImage image) { this.image = image; }

	public static NativeImage read(InputStream stream) throws IOException {
		BufferedImage image = ImageIO.read(stream);
		if (image == null) throw new IOException("Not an image");
		return new NativeImage(image);
	}

	public int getWidth() { return image.getWidth(); }
	public int getHeight() { return image.getHeight(); }
	public int getPixelRGBA(int x, int y) { return swapRedBlue(image.getRGB(x, y)); }
	public void setPixelRGBA(int x, int y, int abgr) { image.setRGB(x, y, swapRedBlue(abgr)); }

	/** ARGB to ABGR and back. */
	private static int swapRedBlue(int color) {
		return (color & 0xFF00FF00) | ((color >>> 16) & 0xFF) | ((color & 0xFF) << 16);
	}
}
