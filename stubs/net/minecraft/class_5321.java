// Stand-in for the game's registry key: the registry's id and the entry's id.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 id) {
    public static <T> class_5321<T> method_29179(class_5321<?> registry, class_2960 id) {
        return new class_5321<>(registry.id, id);
    }

    public class_2960 method_29177() {
        return id;
    }

    @Override
    public String toString() {
        return "[" + registry + " / " + id + "]";
    }
}
