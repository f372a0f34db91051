/*
 * Runs on the client side only, on the mod bus: it registers ClientHandler.MENU_KEY and then loads
 * the saved settings, so the config is read once, during key registration at startup.
 */
package com.garvatro;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sethome", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
class ClientModEvents {
    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(ClientHandler.MENU_KEY);
        ClientHandler.loadConfig(); // Загружаем конфиг при старте игры
    }
}
