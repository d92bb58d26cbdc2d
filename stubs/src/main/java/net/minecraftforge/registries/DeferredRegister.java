// Stand-in (Forge): its entries are made when it is added to a bus.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final List<Runnable> entries = new ArrayList<>();

    public static <T> DeferredRegister<T> create(String registry, String modid) { return new DeferredRegister<>(); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>();
        this.entries.add(() -> entry.value = supplier.get());
        return entry;
    }

    /**
     * Ignores the bus and runs each supplier at once in the order added, unlike Forge, which fills
     * entries only when the bus fires its registry event.
     */
    public void register(IEventBus bus) { this.entries.forEach(Runnable::run); }
}
