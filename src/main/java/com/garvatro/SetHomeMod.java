/*
 * Logs a startup line, then registers a callback so that each time commands are registered,
 * SetHomeCommand and HomeCommand add their commands to the dispatcher passed in.
 */
package com.garvatro;

import com.garvatro.commands.HomeCommand;
import com.garvatro.commands.SetHomeCommand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetHomeMod implements ModInitializer {
    public static final String MOD_ID = "sethome";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("SetHome mod initialized!");

        // The callback can fire more than once, and each firing registers both commands on the
        // dispatcher it receives.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            SetHomeCommand.register(dispatcher);
            HomeCommand.register(dispatcher);
        });
    }
}
