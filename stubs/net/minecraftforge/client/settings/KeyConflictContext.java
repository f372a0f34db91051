// Stand-in for Forge's key contexts: only in game, while no screen is open.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
