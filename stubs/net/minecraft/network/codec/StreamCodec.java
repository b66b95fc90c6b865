// Stand-in: writes a value to a packet buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
	public static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
		return new StreamCodec<>((buffer, value) -> codec1.encoder.accept(buffer, getter1.apply(value)), buffer -> factory.apply(codec1.decoder.apply(buffer)));
	}

	public static <B, C, T1, T2, T3, T4, T5> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
			StreamCodec<? super B, T4> codec4, Function<C, T4> getter4, StreamCodec<? super B, T5> codec5, Function<C, T5> getter5,
			Function5<T1, T2, T3, T4, T5, C> factory) {
		return new StreamCodec<>((buffer, value) -> {
			codec1.encoder.accept(buffer, getter1.apply(value));
			codec2.encoder.accept(buffer, getter2.apply(value));
			codec3.encoder.accept(buffer, getter3.apply(value));
			codec4.encoder.accept(buffer, getter4.apply(value));
			codec5.encoder.accept(buffer, getter5.apply(value));
		}, buffer -> factory.apply(codec1.decoder.apply(buffer), codec2.decoder.apply(buffer), codec3.decoder.apply(buffer), codec4.decoder.apply(buffer), codec5.decoder.apply(buffer)));
	}

	public interface Function5<T1, T2, T3, T4, T5, R> {
		R apply(T1 value1, T2 value2, T3 value3, T4 value4, T5 value5);
	}
}
