// Stand-in for the game's client player: chat lines are printed with their colour.
package net.minecraft.client.player;

import java.io.PrintStream;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    private final PrintStream chat;

    public LocalPlayer(PrintStream chat) {
        this.chat = chat;
    }

    /**
     * actionBar is ignored, so every message goes to chat. The game shows a true one above the
     * hotbar instead.
     */
    public void m_5661_(Component message, boolean actionBar) {
        chat.println(message);
    }
}
