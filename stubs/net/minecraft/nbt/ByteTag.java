// Stand-in.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
	public int getId() { return 1; }
}
