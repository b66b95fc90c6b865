// Stand-in: each server-bound payload type crosses through its codec to its handler, with the client's player.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_SERVER = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		TO_SERVER.put(type, payload -> {
			RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
			codec.encoder().accept(buffer, (T) payload);
			// Handles the payload at once, in process, with the client's player rather than a
			// server player.
			handler.accept(codec.decoder().apply(buffer), () -> Minecraft.getInstance().player);
		});
	}
}
