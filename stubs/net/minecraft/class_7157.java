// Stand-in for the game's command registry access: passed through to the mod, unused.
package net.minecraft;

public class class_7157 {
}
