// Stand-in: player, screen, options, resources, textures, entity renderers.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.renderer.entity.PolarBearRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Options options = new Options();
	public final Map<EntityType<?>, PolarBearRenderer> renderers = new HashMap<>();
	public Player player;
	public Object screen;
	private final ResourceManager resourceManager = new ResourceManager();
	private final TextureManager textureManager = new TextureManager();

	public static Minecraft getInstance() { return INSTANCE; }
	public ResourceManager getResourceManager() { return resourceManager; }
	public TextureManager getTextureManager() { return textureManager; }

	public void setScreen(Object screen) {
		if (!NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen)).isCanceled()) this.screen = screen;
	}

	/**
	 * Posts only ClientTickEvent.Post. The real tick also posts Pre and runs the whole client.
	 */
	public void tick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }
}
