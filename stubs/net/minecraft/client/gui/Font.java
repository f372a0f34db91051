// Stand-in for the game's font: passed through, unused by the text renderer.
package net.minecraft.client.gui;

public class Font {
}
