// Stand-in: VAR_INT is written as a fixed-width int here.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
	public static final StreamCodec<RegistryFriendlyByteBuf, Float> FLOAT = new StreamCodec<>((buf, value) -> buf.buffer.writeFloat(value), buf -> buf.buffer.readFloat());
	public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>((buf, value) -> buf.buffer.writeBoolean(value), buf -> buf.buffer.readBoolean());
	public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>((buf, value) -> buf.buffer.writeInt(value), buf -> buf.buffer.readInt());
}
