// Stand-in of the host (Forge): an event bus; register scans @SubscribeEvent methods, static ones for a class, instance ones for an object.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    List<Consumer<Event>> listeners();

    static IEventBus create() {
        List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();
        return () -> listeners;
    }

    default void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            Class<?> type = method.getParameterTypes()[0];
            this.listeners().add(event -> {
                if (!type.isInstance(event)) return;
                try {
                    method.invoke(statics ? null : target, event);
                } catch (ReflectiveOperationException exception) {
                    throw new RuntimeException(exception.getCause());
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    default <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        this.listeners().add(event -> {
            if (type.isInstance(event)) listener.accept((T) event);
        });
    }

    default boolean post(Event event) {
        this.listeners().forEach(listener -> listener.accept(event));
        return false;
    }
}
