// Stand-in for the game's client: its game directory, player and open screen, and where it prints.
package net.minecraft.client;

import java.io.File;
import java.io.PrintStream;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final LocalPlayer f_91074_;
    public final Font font = new Font();
    public final PrintStream out;
    public Screen screen;

    public Minecraft(File gameDirectory, LocalPlayer player, PrintStream out) {
        this.f_91069_ = gameDirectory;
        this.f_91074_ = player;
        this.out = out;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        if (this.screen != null) this.screen.m_7861_();
        this.screen = screen;
        // Fixed 427 by 240 here; the game passes its window's scaled size.
        if (screen != null) screen.open(this, 427, 240);
    }
}
