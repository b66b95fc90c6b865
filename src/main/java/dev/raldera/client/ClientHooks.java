/*
 * Client wiring for ridden bears. On the mod bus it registers the black bear's renderer, the swipe
 * key, and the saddle and saddlebag layers on both bear renderers, while the static initialiser
 * adds two game-bus listeners. While the player rides a polar bear, the tick listener sends
 * movement input to the server every tick. The screen listener replaces the vanilla inventory with
 * a cargo request to the server.
 */
package dev.raldera.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.raldera.BearRidePacket;
import dev.raldera.Raldera;
import dev.raldera.OpenCargoPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.entity.PolarBearRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "raldera", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientHooks {
    /**
     * Registered through keybind; its queued clicks are drained in onClientTick.
     */
    private static final KeyMapping SWIPE = new KeyMapping(
            "key.raldera.swipe", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, "key.categories.raldera");

    static {
        // These handlers belong on the game event bus, not the mod bus the annotation targets, so
        // they are added by hand when the class is initialised.
        NeoForge.EVENT_BUS.addListener(ClientHooks::onClientTick);
        NeoForge.EVENT_BUS.addListener(ClientHooks::onScreenOpening);
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(Raldera.BLACK_BEAR.get(), BlackBearRenderer::new);
    }

    @SubscribeEvent
    public static void keybind(RegisterKeyMappingsEvent event) {
        event.register(SWIPE);
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.AddLayers event) {
        PolarBearRenderer polar = event.getRenderer(EntityType.POLAR_BEAR);
        // getRenderer gives null when no renderer exists for the type, hence the checks; each
        // renderer gets its own instance of both layers, bound to that renderer as parent.
        if (polar != null) {
            polar.addLayer(new SaddleLayer(polar));
            polar.addLayer(new SaddlebagsLayer(polar));
        }

        PolarBearRenderer black = event.getRenderer(Raldera.BLACK_BEAR.get());
        if (black != null) {
            black.addLayer(new SaddleLayer(black));
            black.addLayer(new SaddlebagsLayer(black));
        }
    }

    private static void onScreenOpening(ScreenEvent.Opening event) {
        if (!(event.getNewScreen() instanceof InventoryScreen)) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        // Only a bear carrying bags cancels the vanilla inventory; the server is then asked to
        // open the cargo for that bear's entity id.
        if (mc.player != null && mc.player.getVehicle() instanceof PolarBear bear && bear.getData(Raldera.BAGS.get())) {
            event.setCanceled(true);
            PacketDistributor.sendToServer(new OpenCargoPacket(bear.getId()));
        }
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !(mc.player.getVehicle() instanceof PolarBear)) {
            return;
        }
        // Input is ignored while any screen is open, so typing in chat or a menu neither steers
        // the bear nor consumes a swipe press.
        if (mc.screen != null) {
            return;
        }
        boolean swipe = SWIPE.consumeClick();
        // Opposite keys cancel out: forward and back together give 0, left alone gives strafe 1,
        // right alone gives -1.
        float forward = (mc.options.keyUp.isDown() ? 1 : 0) - (mc.options.keyDown.isDown() ? 1 : 0);
        float strafe = (mc.options.keyLeft.isDown() ? 1 : 0) - (mc.options.keyRight.isDown() ? 1 : 0);
        // Sent every tick while riding, even with no keys down, together with the player's yaw as
        // the heading.
        PacketDistributor.sendToServer(new BearRidePacket(forward, strafe, mc.options.keyJump.isDown(), swipe,
                mc.player.getYRot()));
    }
}
