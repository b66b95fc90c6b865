/*
 * Draws the mod's black bear with the polar-bear model, animation and layers, changing only the
 * texture, which BlackBearTexture builds on first use.
 */
package dev.raldera.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PolarBearRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.PolarBear;

/** Reuses the polar-bear renderer with a recoloured texture. */
public final class BlackBearRenderer extends PolarBearRenderer {
    public BlackBearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(PolarBear entity) {
        // Every bear shares one texture; the entity argument is ignored.
        return BlackBearTexture.texture();
    }
}
