// Stand-in (Forge).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) { this.supplier = supplier; }

    void make() { this.value = this.supplier.get(); }

    public T get() { return Objects.requireNonNull(this.value, "Registry Object not present"); }
}
