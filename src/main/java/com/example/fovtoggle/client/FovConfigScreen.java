/*
 * A settings screen that lays out three preset rows (a key button beside an FOV slider), a
 * hold-to-scroll key row, a full-width scroll-step slider, an open-menu key row and a Done button.
 * m_7856_ builds everything top-down and stores header and label Y positions in fields, which
 * m_88315_ reads when drawing text, so m_7856_ must run first. Rebinding hinges on the shared
 * field listening: clicking a KeyBindButton sets it, and the screen's key and mouse handlers then
 * send the next input to that button's bindKey. The sliders write directly into FovConfig, which
 * is saved in m_7379_.
 */
package com.example.fovtoggle.client;

import com.example.fovtoggle.config.FovConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class FovConfigScreen extends Screen {

    // ── Layout constants ──
    private static final int PANEL_W = 280;
    private static final int KEY_W = 60;
    private static final int GAP = 8;
    /**
     * Key button, gap and content column together fill exactly PANEL_W.
     */
    private static final int CONTENT_W = PANEL_W - KEY_W - GAP;       // 212

    /**
     * ROW is 6 pixels taller, which leaves that gap between stacked widgets.
     */
    private static final int H = 20;
    private static final int ROW = 26;       // vertical step between rows

    private static final int SECTION_GAP = 12;
    private static final int HEADER_TO_ROW = 18;

    private static final int TITLE_Y = 20;
    private static final int TITLE_DIV_Y = 36;

    // ── Colors (ARGB) ──
    private static final int COLOR_TITLE     = 0xFFFFFFFF;
    private static final int COLOR_SECTION   = 0xFFCCCCCC;
    private static final int COLOR_DESC      = 0xFFBBBBBB;
    private static final int COLOR_HINT      = 0xFF888888;
    private static final int COLOR_LISTENING = 0xFFFFEE55;

    /**
     * Alpha bytes below FF make these lines translucent, the title divider less so than the
     * section dividers.
     */
    private static final int COLOR_DIVIDER   = 0x44FFFFFF;
    private static final int COLOR_TITLE_DIV = 0x66FFFFFF;

    /**
     * The screen shown again on close. It may be null, as when ClientEvents opens this screen.
     */
    private final Screen lastScreen;
    /**
     * The KeyBindButton waiting for input, or null; at most one button listens at a time.
     */
    private KeyBindButton listening;

    // Cumulative Y tracking for section headers and description labels
    private int presetsHeaderY, scrollHeaderY, openHeaderY;
    private int holdRowY, openRowY, hintY;

    public FovConfigScreen(Screen lastScreen) {
        super(Component.m_237113_("FOV Settings"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        // Every widget is rebuilt here, so a listening button left from an earlier build would no
        // longer be on screen; clearing it keeps the prompt and input routing in step.
        listening = null;

        // Centers the panel: a width of 480 gives x = 100.
        int x = (this.f_96543_ - PANEL_W) / 2;
        int y = 56;

        // ── Section: Presets ──
        presetsHeaderY = y;
        y += HEADER_TO_ROW;

        // Tracing y from 56: preset rows at 74, 100 and 126; scroll header at 164; hold row at
        // 182; step slider at 208; hint at 236; open header at 260; open row at 278; Done at 320.
        for (int i = 1; i <= 3; i++) {
            this.m_142416_(
                    new KeyBindButton(x, y, KEY_W, H, KeyBindings.presetKey(i)));
            this.m_142416_(
                    new FovSlider(x + KEY_W + GAP, y, CONTENT_W, H, i));
            y += ROW;
        }
        y += SECTION_GAP;

        // ── Section: Scroll Wheel ──
        scrollHeaderY = y;
        y += HEADER_TO_ROW;

        holdRowY = y;
        this.m_142416_(
                new KeyBindButton(x, y, KEY_W, H, KeyBindings.HOLD_TO_SCROLL));
        y += ROW;

        // Scroll step: full-width row (no key button)
        this.m_142416_(
                new ScrollStepSlider(x, y, PANEL_W, H));
        y += ROW;
        hintY = y + 2;
        y += 14; // space for the hint text rendered in render()

        y += SECTION_GAP;

        // ── Section: Open Menu ──
        openHeaderY = y;
        y += HEADER_TO_ROW;

        openRowY = y;
        this.m_142416_(
                new KeyBindButton(x, y, KEY_W, H, KeyBindings.OPEN_CONFIG));
        y += ROW;

        // ── Done button ──
        y += 16;
        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_())
                        .m_252987_((this.f_96543_ - 100) / 2, y, 100, H)
                        .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Drawn first so all text and widgets land on top.
        this.m_280273_(g);

        int x = (this.f_96543_ - PANEL_W) / 2;

        // Title + divider
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, TITLE_Y, COLOR_TITLE);
        // A 1-pixel line inset 40 pixels from each panel edge.
        g.m_280509_(x + 40, TITLE_DIV_Y, x + PANEL_W - 40, TITLE_DIV_Y + 1, COLOR_TITLE_DIV);

        // Section headers (centered)
        drawSectionHeader(g, "Presets",       x, presetsHeaderY);
        drawSectionHeader(g, "Scroll wheel",  x, scrollHeaderY);
        drawSectionHeader(g, "Open menu",     x, openHeaderY);

        // Description labels next to key buttons (centered in content area)
        int contentCenterX = x + KEY_W + GAP + CONTENT_W / 2;

        // An offset of 6 roughly centers the text within the 20-pixel row.
        g.m_280653_(this.f_96547_, Component.m_237113_("Hold to enable scroll-adjust"), contentCenterX, holdRowY + 6, COLOR_DESC);
        g.m_280653_(this.f_96547_, Component.m_237113_("Reopen this screen"),                 contentCenterX, openRowY + 6,  COLOR_DESC);

        // Hint for scroll step slider (centered, darker color, pushed down from slider)
        g.m_280653_(this.f_96547_, Component.m_237113_("Hold the key above and scroll the mouse wheel"), this.f_96543_ / 2, hintY, COLOR_HINT);

        // Widgets
        super.m_88315_(g, mouseX, mouseY, partialTick);

        // Listening prompt (centered)
        if (listening != null) {
            g.m_280653_(this.f_96547_,
                    Component.m_237113_("Press any key   ·   Esc = cancel   ·   Backspace = unbind"),
                    this.f_96543_ / 2, this.f_96544_ - 24, COLOR_LISTENING);
        }
    }

    /** Section header: centered text with light gray dividers on both sides. */
    private void drawSectionHeader(GuiGraphics g, String text, int panelX, int y) {
        Component c = Component.m_237113_(text);
        int textW = this.f_96547_.m_92852_(c);
        // For example, text 40 wide gives textX = panelX + 120; the lines then run from panelX to
        // +112 and from +168 to +280.
        int textX = panelX + (PANEL_W - textW) / 2;

        int lineY = y + 4;
        g.m_280509_(panelX, lineY, textX - 8, lineY + 1, COLOR_DIVIDER);
        g.m_280509_(textX + textW + 8, lineY, panelX + PANEL_W, lineY + 1, COLOR_DIVIDER);
        g.m_280614_(this.f_96547_, c, textX, y, COLOR_SECTION, false);
    }

    // ── Input ──

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While listening, every key is consumed and returns true, so Esc cancels the rebind
        // instead of reaching super and closing the screen.
        if (listening != null) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                // listening is cleared before refresh, because refresh shows "> ? <" only when
                // listening is this button; this order makes the key name come back.
                KeyBindButton old = listening;
                listening = null;
                old.refresh();
            } else {
                // Backspace and Delete both bind InputConstants.f_84822_; any other key is bound
                // from its keyCode and scanCode.
                InputConstants.Key key = (keyCode == GLFW.GLFW_KEY_BACKSPACE || keyCode == GLFW.GLFW_KEY_DELETE)
                        ? InputConstants.f_84822_
                        : InputConstants.m_84827_(keyCode, scanCode);
                listening.bindKey(key);
            }
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Buttons 0 and 1 still reach widgets, so clicking can toggle or switch the listening
        // button; any other mouse button, such as the middle one, becomes the binding.
        if (listening != null && button != 0 && button != 1) {
            listening.bindKey(InputConstants.Type.MOUSE.m_84895_(button));
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    // ── Lifecycle ──

    @Override
    public void m_7379_() {
        // The save happens even when f_96541_ is null; only the screen switch depends on it.
        FovConfig.save();
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(lastScreen);
        }
    }

    /**
     * Runs after listening is cleared, so every button drops the prompt text and shows its current
     * binding.
     */
    private void refreshAllKeyButtons() {
        for (GuiEventListener w : this.m_6702_()) {
            if (w instanceof KeyBindButton kb) {
                kb.refresh();
            }
        }
    }

    // ══════════════════════════════════════════
    //  Inner classes
    // ══════════════════════════════════════════

    private class KeyBindButton extends AbstractButton {
        /**
         * One of the static KeyMapping instances from KeyBindings, so a rebind here changes what
         * ClientEvents checks.
         */
        private final KeyMapping keyMapping;

        KeyBindButton(int x, int y, int w, int h, KeyMapping km) {
            // Starts with empty text, which refresh replaces at once.
            super(x, y, w, h, Component.m_237119_());
            this.keyMapping = km;
            refresh();
        }

        void refresh() {
            m_93666_(listening == this
                    ? Component.m_237113_("> ? <")
                    : keyMapping.m_90863_());
        }

        @Override
        public void m_5691_() {
            // Clicking the listening button again cancels listening; clicking another moves
            // listening to it, and the previous button is relabelled.
            KeyBindButton prev = listening;
            listening = (listening == this) ? null : this;
            if (prev != null && prev != this) prev.refresh();
            refresh();
        }

        void bindKey(InputConstants.Key key) {
            // Sets the key, calls KeyMapping.m_90854_() and then f_91066_.m_92169_() when f_96541_
            // exists, and only then clears listening and relabels all buttons.
            keyMapping.m_90848_(key);
            KeyMapping.m_90854_();
            if (f_96541_ != null) {
                f_96541_.f_91066_.m_92169_();
            }
            listening = null;
            refreshAllKeyButtons();
        }

        @Override
        protected void m_168797_(NarrationElementOutput output) {
            this.m_168802_(output);
        }
    }

    private static class FovSlider extends AbstractSliderButton {
        private final int presetIndex;

        FovSlider(int x, int y, int w, int h, int presetIndex) {
            // The cast makes the division floating-point; integer division would give only 0 or 1.
            // For a range of 80, a preset 40 above FOV_MIN starts at 0.5.
            super(x, y, w, h, Component.m_237119_(),
                    (FovConfig.getPreset(presetIndex) - FovConfig.FOV_MIN)
                            / (double) (FovConfig.FOV_MAX - FovConfig.FOV_MIN));
            this.presetIndex = presetIndex;
            // The label passed to super was empty, so the text is set here once.
            m_5695_();
        }

        private int denormalize() {
            // Scales f_93577_ by the range width and rounds: with a range of 80 and 0.5, this
            // gives FOV_MIN + 40.
            return FovConfig.FOV_MIN + (int) Math.round(f_93577_ * (FovConfig.FOV_MAX - FovConfig.FOV_MIN));
        }

        @Override
        protected void m_5695_() {
            m_93666_(Component.m_237113_("Preset " + presetIndex + "   ·   " + denormalize()));
        }

        @Override
        protected void m_5697_() {
            // The preset is written on every call; it reaches disk only when FovConfig.save runs
            // on close.
            FovConfig.setPreset(presetIndex, denormalize());
        }
    }

    private static class ScrollStepSlider extends AbstractSliderButton {
        ScrollStepSlider(int x, int y, int w, int h) {
            // Uses the same normalisation as FovSlider, over STEP_MIN to STEP_MAX.
            super(x, y, w, h, Component.m_237119_(),
                    (FovConfig.scrollStep - FovConfig.STEP_MIN)
                            / (double) (FovConfig.STEP_MAX - FovConfig.STEP_MIN));
            m_5695_();
        }

        private int denormalize() {
            return FovConfig.STEP_MIN + (int) Math.round(f_93577_ * (FovConfig.STEP_MAX - FovConfig.STEP_MIN));
        }

        @Override
        protected void m_5695_() {
            m_93666_(Component.m_237113_("Scroll step   ·   " + denormalize()));
        }

        @Override
        protected void m_5697_() {
            // onMouseScroll reads this field on the next scroll, so the change applies before
            // saving.
            FovConfig.scrollStep = denormalize();
        }
    }
}
