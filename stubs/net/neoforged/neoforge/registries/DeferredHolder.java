// Stand-in: empty until its register runs.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final Supplier<? extends T> supplier;
	private T value;

	DeferredHolder(Supplier<? extends T> supplier) { this.supplier = supplier; }
	R bind() { return value = supplier.get(); }

	public T get() {
		if (value == null) throw new NullPointerException("Registry object not present");
		return value;
	}
}
