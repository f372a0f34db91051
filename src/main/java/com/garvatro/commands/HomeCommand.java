/*
 * Registers a no-argument "home" command whose handler runs in four steps: it looks up the
 * caller's saved entry in HomeStorage, rebuilds a world key from the stored dimension string,
 * resolves that key to a world through the server, and moves the player there. An entry exists
 * only after HomeStorage.setHome has stored one under the same key returned by
 * player.method_5845(). Each failure path sends an error to the source and returns 0, and success
 * returns 1.
 */
package com.garvatro.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.garvatro.storage.HomeStorage;

import java.util.Collections;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class HomeCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("home")
                .executes(HomeCommand::execute));
    }

    private static int execute(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        try {
            class_3222 player = source.method_9207();

            // A null result means no entry exists for this key, whether none was ever stored or it
            // was removed.
            HomeStorage.HomeLocation home = HomeStorage.getHome(player.method_5845());
            if (home == null) {
                source.method_9213(class_2561.method_43470("You haven't set a home location yet! Use /sethome first."));
                return 0;
            }

            System.out.println("[SetHome] Home dimension string: " + home.dimension);

            class_5321<class_1937> worldKey;
            try {
                // A malformed string makes this throw, and the catch below turns that into a
                // guessed vanilla key instead of failing the command.
                class_2960 dimensionId = class_2960.method_60654(home.dimension);
                worldKey = class_5321.method_29179(class_7924.field_41223, dimensionId);
                System.out.println("[SetHome] Created world key: " + worldKey);
            } catch (Exception e) {
                // Unparseable identifier: guess the vanilla dimension from the stored string
                System.out.println("[SetHome] Failed to parse dimension identifier: " + e.getMessage());
                // These are case-sensitive substring checks run in order, so a string containing
                // both "overworld" and "end" maps to the overworld, and a string matching none of
                // them also ends up in the overworld.
                if (home.dimension.contains("overworld")) {
                    worldKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
                } else if (home.dimension.contains("nether")) {
                    worldKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "the_nether"));
                } else if (home.dimension.contains("end")) {
                    worldKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "the_end"));
                } else {
                    System.out.println("[SetHome] Unknown dimension, defaulting to overworld");
                    worldKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
                }
                System.out.println("[SetHome] Created world key with fallback: " + worldKey);
            }
            // A key the server has no world for yields null, which is reported just below rather
            // than used for the teleport.
            class_3218 targetWorld = source.method_9211().method_3847(worldKey);
            
            System.out.println("[SetHome] Target world: " + (targetWorld != null ? "found" : "null"));
            
            if (targetWorld == null) {
                source.method_9213(class_2561.method_43470("Your home dimension no longer exists!"));
                return 0;
            }

            System.out.println("[SetHome] Attempting to teleport player to: " + home.pos + " in dimension: " + home.dimension);
            
            // Only x and z get +0.5, so the player stands at the block's horizontal centre and y
            // stays the block's integer height. For a home at (10, 64, -3) the target is 10.5, 64,
            // -2.5, which still lies inside block -3, whose span runs from -3 to -2.
            double x = home.pos.method_10263() + 0.5;
            double y = home.pos.method_10264();
            double z = home.pos.method_10260() + 0.5;
            
            // Reference comparison only picks the log line, so it runs before the move; the move goes
            // to the exact spot, with no search for ground, and keeps the player's current yaw and pitch.
            if (player.method_37908() == targetWorld) {
                System.out.println("[SetHome] Same dimension teleport to: " + x + ", " + y + ", " + z);
            } else {
                System.out.println("[SetHome] Cross dimension teleport to: " + x + ", " + y + ", " + z);
            }
            player.method_48105(targetWorld, x, y, z, Collections.emptySet(), player.method_36454(), player.method_36455(), true);

            // The confirmation shows the stored integer block coordinates, not the half-block
            // offsets used for the move.
            source.method_9226(() -> class_2561.method_43470("Teleported to home at " + 
                home.pos.method_10263() + ", " + home.pos.method_10264() + ", " + home.pos.method_10260()), false);

            return 1;
        } catch (Exception e) {
            // Any exception in the steps above ends up here, including one thrown while getting
            // the player. Its message goes to the caller and the trace goes to standard error.
            source.method_9213(class_2561.method_43470("Error executing home command: " + e.getMessage()));
            e.printStackTrace();
            return 0;
        }
    }
}
