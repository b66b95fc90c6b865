// Stand-in: a default, a codec to save and a stream codec to sync; its own builder.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
	public final Supplier<T> defaultValue;
	public Codec<T> serializer;
	public StreamCodec<RegistryFriendlyByteBuf, T> syncCodec;

	private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
	public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue); }
	public AttachmentType<T> serialize(Codec<T> codec) { serializer = codec; return this; }
	public AttachmentType<T> sync(StreamCodec<RegistryFriendlyByteBuf, T> codec) { syncCodec = codec; return this; }
	/**
	 * Returns this same object, unlike NeoForge, whose separate builder produces a new type.
	 */
	public AttachmentType<T> build() { return this; }
}
