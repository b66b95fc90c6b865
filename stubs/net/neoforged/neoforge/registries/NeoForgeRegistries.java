// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;

public final class NeoForgeRegistries {
	public static final Map<ResourceLocation, AttachmentType<?>> ATTACHMENT_TYPES = new HashMap<>();
}
