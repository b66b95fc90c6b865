// Stand-in: named tags, longs, strings and UUIDs.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	public int getId() { return TAG_COMPOUND; }

	public boolean contains(String key) { return values.containsKey(key); }
	public boolean contains(String key, int type) { return values.get(key) instanceof Tag tag && tag.getId() == type; }
	public Tag get(String key) { return (Tag) values.get(key); }
	public void put(String key, Tag tag) { values.put(key, tag); }

	/**
	 * Ignores the element type argument, which Minecraft also checks.
	 */
	public ListTag getList(String key, int type) {
		return contains(key, TAG_LIST) ? (ListTag) values.get(key) : new ListTag();
	}


	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
	public UUID getUUID(String key) { return (UUID) values.get(key); }
	public void putUUID(String key, UUID value) { values.put(key, value); }
	public long getLong(String key) { return values.get(key) instanceof Long value ? value : 0L; }
	public void putLong(String key, long value) { values.put(key, value); }
	/**
	 * A missing key gives null here; Minecraft gives an empty string.
	 */
	public String getString(String key) { return (String) values.get(key); }
	public void putString(String key, String value) { values.put(key, value); }
	public void remove(String key) { values.remove(key); }
}
