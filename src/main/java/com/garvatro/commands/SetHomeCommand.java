package com.garvatro.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.garvatro.storage.HomeStorage;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class SetHomeCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("sethome")
                .executes(SetHomeCommand::execute));
    }

    /**
     * Returns 1 once the home is stored. Any exception instead gives 0, and its message is sent to
     * the source as an error.
     */
    private static int execute(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        try {
            class_3222 player = source.method_9207();
            class_2338 pos = player.method_24515();
            // Stored as the full identifier text, e.g. "minecraft:the_nether", the form HomeCommand
            // parses back into a world key.
            String dimension = player.method_37908().method_27983().method_29177().toString();

            // Keyed by the same UUID string HomeCommand looks up; a second call replaces the home.
            HomeStorage.setHome(player.method_5845(), pos, dimension);

            // Reports the whole block position and the stored dimension text, e.g. "Home set at
            // 10, 64, -3 in minecraft:overworld" for a player standing at 10.2, 64, -2.5 there.
            source.method_9226(() -> class_2561.method_43470("Home set at " +
                pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + " in " + dimension), false);

            return 1;
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470("Error executing sethome command: " + e.getMessage()));
            e.printStackTrace();
            return 0;
        }
    }
}
