// Stand-in: sends the payload the way its type was registered.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	/**
	 * Runs the handler at once, with no connection.
	 */
	public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.TO_SERVER.get(payload.type()).accept(payload); }
}
