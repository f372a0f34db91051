// Stand-in for Forge's mod annotations: only the event bus subscriber, which the game reads at run time.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        /**
         * modid, bus and value have no defaults here, unlike Forge's, so every subscriber must
         * name all three.
         */
        String modid();

        Bus bus();

        Dist[] value();

        enum Bus { FORGE, MOD }
    }
}
