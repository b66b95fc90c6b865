// Stand-in.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	public int getId() { return TAG_LIST; }
}
