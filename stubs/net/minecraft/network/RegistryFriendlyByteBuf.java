// Stand-in: a netty buffer.
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf {
	public final ByteBuf buffer = Unpooled.buffer();
}
