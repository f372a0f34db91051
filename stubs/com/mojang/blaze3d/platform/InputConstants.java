// Stand-in for the game's input constants: only the kind of key code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
