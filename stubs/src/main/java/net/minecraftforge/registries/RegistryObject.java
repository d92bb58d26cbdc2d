// Stand-in (Forge).
package net.minecraftforge.registries;

import java.util.Objects;

public class RegistryObject<T> {
    T value;

    public T get() { return Objects.requireNonNull(this.value, "Registry Object not present"); }
}
