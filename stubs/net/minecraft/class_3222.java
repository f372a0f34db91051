// Stand-in for the game's server player: its UUID, world, position and facing.
package net.minecraft;

import java.util.Set;

public class class_3222 {
    private final String uuid;
    public class_3218 world;
    public double x, y, z;
    public float yaw, pitch;

    public class_3222(String uuid, class_3218 world) {
        this.uuid = uuid;
        this.world = world;
    }

    public String method_5845() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Ignores flags and resetCamera; the game treats flagged coordinates as relative.
     */
    public void method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }
}
