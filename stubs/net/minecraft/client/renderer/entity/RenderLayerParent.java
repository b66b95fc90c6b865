// Stand-in.
package net.minecraft.client.renderer.entity;

/**
 * Has no methods here, unlike Minecraft's getModel and getTextureLocation.
 */
public interface RenderLayerParent<T, M> {
}
