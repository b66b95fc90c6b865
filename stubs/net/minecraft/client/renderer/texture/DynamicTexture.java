// Stand-in.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

/**
 * Holds the image only; Minecraft's uploads it to the GPU.
 */
public record DynamicTexture(NativeImage pixels) {
}
