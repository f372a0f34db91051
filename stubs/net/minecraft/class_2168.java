// Stand-in for the game's command source: the server, the player who typed the command, and the
// player's chat, where feedback is printed as it is and errors in red.
package net.minecraft;

import java.io.PrintStream;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final PrintStream chat;

    public class_2168(MinecraftServer server, class_3222 player, PrintStream chat) {
        this.server = server;
        this.player = player;
        this.chat = chat;
    }

    public class_3222 method_9207() {
        if (player == null) throw new IllegalStateException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    /**
     * broadcastToOps is ignored here, while the game also sends the feedback to operators when it
     * is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        chat.println(feedback.get());
    }

    public void method_9213(class_2561 error) {
        chat.println("[#FF5555] " + error);
    }
}
