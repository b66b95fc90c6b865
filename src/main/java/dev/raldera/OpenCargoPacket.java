/*
 * Lets a rider ask the server to open the saddlebags of the bear they sit on, naming the bear by
 * its entity id.
 */
package dev.raldera;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.PolarBear;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenCargoPacket(int bearEntityId) implements CustomPacketPayload {
	public static final Type<OpenCargoPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("raldera", "open_cargo"));
	public static final StreamCodec<RegistryFriendlyByteBuf, OpenCargoPacket> CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT, OpenCargoPacket::bearEntityId, OpenCargoPacket::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void receive(OpenCargoPacket packet, IPayloadContext context) {
		if (!(context.player() instanceof ServerPlayer player)) return;
		// The id is looked up in the sender's own level, and the request is ignored unless the
		// sender is riding that bear; open() then checks the owner, age and bags.
		if (player.level().getEntity(packet.bearEntityId) instanceof PolarBear bear && player.getVehicle() == bear) BearCargo.open(player, bear);
	}
}
