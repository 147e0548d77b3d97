package com.example.fovtoggle;

import com.example.fovtoggle.config.FovConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The mod's main class. Client setup fires on the mod bus, once the game and its directory exist.
 */
@Mod("fovtoggle")
@Mod.EventBusSubscriber(modid = "fovtoggle", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FovToggle {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        FovConfig.init();
    }
}
