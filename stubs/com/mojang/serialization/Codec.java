// Stand-in for DataFixerUpper: a value to an NBT tag and back.
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.nbt.*;

public record Codec<A>(Function<A, Tag> encoder, Function<Tag, A> decoder) {
	public static final Codec<Boolean> BOOL = new Codec<>(value -> new ByteTag((byte) (value ? 1 : 0)), tag -> ((ByteTag) tag).value() != 0);
}
