/*
 * Builds the black bear's skin once at runtime. It reads the vanilla polar-bear texture, repaints
 * each visible pixel a dark grey shaded by that pixel's brightness, adds a tan oval patch, and
 * registers the result as a dynamic texture. The location is cached in a static field, so later
 * calls return it directly. If loading or registering throws, the vanilla location is cached
 * instead and the build is never retried.
 */
package dev.raldera.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public final class BlackBearTexture {
    private static final ResourceLocation VANILLA =
            ResourceLocation.withDefaultNamespace("textures/entity/bear/polarbear.png");

    /**
     * Null until the first call, then set on both success and failure, so the build runs at most
     * once.
     */
    private static ResourceLocation cached;

    private BlackBearTexture() {}

    public static ResourceLocation texture() {
        if (cached != null) {
            return cached;
        }
        Minecraft mc = Minecraft.getInstance();
        try (InputStream stream = mc.getResourceManager().getResourceOrThrow(VANILLA).open()) {
            NativeImage texture = NativeImage.read(stream);
            // Maps pixel coordinates back to the 128×64 layout the patch bounds are written in: a
            // 256×128 texture gives 2 on each axis, and anything narrower than that layout clamps
            // to 1.
            int scaleX = Math.max(1, texture.getWidth() / 128);
            int scaleY = Math.max(1, texture.getHeight() / 64);
            for (int y = 0; y < texture.getHeight(); y++) {
                for (int x = 0; x < texture.getWidth(); x++) {
                    int abgr = texture.getPixelRGBA(x, y);
                    int alpha = (abgr >>> 24) & 0xFF;
                    // Fully transparent pixels keep their colour untouched.
                    if (alpha == 0) {
                        continue;
                    }
                    // Pixels are packed as ABGR.
                    int red = abgr & 0xFF;
                    int green = (abgr >>> 8) & 0xFF;
                    int blue = (abgr >>> 16) & 0xFF;
                    // Weighted brightness in 0..255; the grey base is 12 + luminance/9, so white
                    // gives 12 + 28 = 40 and black gives 12, with green and blue raised by 1 and 2
                    // for a slightly cool tint.
                    int luminance = (red * 30 + green * 59 + blue * 11) / 100;
                    int base = Math.min(47, Math.max(12, 12 + luminance / 9));
                    red = base;
                    green = Math.min(255, base + 1);
                    blue = Math.min(255, base + 2);
                    float modelU = (x + 0.5F) / scaleX;
                    float modelV = (y + 0.5F) / scaleY;
                    // Normalised offsets from an ellipse centred at (27, 29.6) with radii 4.4 and
                    // 8.8 in model units; radiusSquared below 1 means the pixel lies inside it.
                    float dx = (modelU - 27F) / 4.4F;
                    float dy = (modelV - 29.6F) / 8.8F;
                    float radiusSquared = dx * dx + dy * dy;
                    if (modelU >= 22F && modelU < 32F && modelV >= 19F && modelV < 41F && radiusSquared < 1F) {
                        int variation = ((x * 17) + (y * 13)) % 7 - 3;
                        // Past 0.64, i.e. beyond 0.8 of the radius, the rim gets the darker tan;
                        // variation is a fixed per-pixel jitter of -3..3, e.g. x=1, y=0 gives 17 %
                        // 7 - 3 = 0.
                        boolean dark = radiusSquared > 0.64F;
                        red = clamp((dark ? 157 : 202) + variation);
                        green = clamp((dark ? 136 : 178) + variation);
                        blue = clamp((dark ? 109 : 140) + variation);
                    }
                    texture.setPixelRGBA(x, y, (alpha << 24) | (blue << 16) | (green << 8) | red);
                }
            }
            // The stream is closed by try-with-resources, but the image itself is handed to the
            // DynamicTexture rather than closed here.
            cached = mc.getTextureManager().register("raldera_black_bear",
                    new DynamicTexture(texture));
        } catch (Exception ex) {
            cached = VANILLA;
        }
        return cached;
    }

    private static int clamp(int color) {
        return Math.max(0, Math.min(255, color));
    }
}
