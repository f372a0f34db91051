// Stand-in for Forge's input events: the game posts a Key on the Forge bus for each key press.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
    }
}
