// Stand-in for the game's text colour, printed as hex.
package net.minecraft.network.chat;

public class TextColor {
    private final int rgb;

    private TextColor(int rgb) {
        this.rgb = rgb;
    }

    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb);
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
