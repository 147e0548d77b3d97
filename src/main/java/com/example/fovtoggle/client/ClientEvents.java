/*
 * Turns the mod's key presses and mouse scrolls into field-of-view changes on the client. Once per
 * tick it checks the open-menu key and the three preset keys. The scroll handler nudges the
 * current FOV by FovConfig.scrollStep, but only while HOLD_TO_SCROLL.m_90857_() is true. Every
 * write goes through setFov, which clamps the value first.
 */
package com.example.fovtoggle.client;

import com.example.fovtoggle.config.FovConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fovtoggle", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick events fire in more than one phase; returning unless END runs the key checks once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();

        // Each loop repeats for as long as m_90859_ returns true, so several presses within one
        // tick are all handled.
        while (KeyBindings.OPEN_CONFIG.m_90859_()) {
            // The config screen opens only when f_91080_ is null, and its parent is null, so
            // closing it sets the screen back to null.
            if (mc.f_91080_ == null) {
                mc.m_91152_(new FovConfigScreen(null));
            }
        }

        while (KeyBindings.PRESET_1.m_90859_()) {
            setFov(mc, FovConfig.preset1);
        }
        while (KeyBindings.PRESET_2.m_90859_()) {
            setFov(mc, FovConfig.preset2);
        }
        while (KeyBindings.PRESET_3.m_90859_()) {
            setFov(mc, FovConfig.preset3);
        }
    }

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        if (!KeyBindings.HOLD_TO_SCROLL.m_90857_()) return;

        double delta = event.getScrollDelta();
        // A zero delta has no direction, so the event is left uncanceled.
        if (delta == 0) return;

        Minecraft mc = Minecraft.m_91087_();
        // Only the sign of delta matters: 3.0 and 0.5 both move one step. For example, FOV 70 with
        // step 5 scrolled up gives 75, before clamping.
        int direction = delta > 0 ? 1 : -1;
        int currentFov = mc.f_91066_.m_231837_().m_231551_();
        setFov(mc, currentFov + direction * FovConfig.scrollStep);
        // Canceling stops the game from also handling this scroll as usual.
        event.setCanceled(true);
    }

    /**
     * Every FOV change passes through here. The value is clamped by FovConfig.clampFov before it
     * is stored, and the message is skipped when f_91074_ is null.
     */
    private static void setFov(Minecraft mc, int value) {
        int clamped = FovConfig.clampFov(value);
        mc.f_91066_.m_231837_().m_231514_(clamped);
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_5661_(Component.m_237113_("FOV: " + clamped), true);
        }
    }
}
