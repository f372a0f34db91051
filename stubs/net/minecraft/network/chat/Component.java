// Stand-in for the game's chat text; the text renderer prints it with toString.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
