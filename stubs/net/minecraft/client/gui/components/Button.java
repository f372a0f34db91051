// Stand-in for the game's button: a label and what a press does; the text renderer prints the label.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private Component message;
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public void press() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return message.toString();
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
