/*
 * Shows a menu of four buttons for editing ClientHandler's static settings. Each click cycles an
 * index through its array and writes the chosen name straight into ClientHandler, so the change
 * applies at once; m_7861_ later persists the settings with saveConfig. Every run of m_7856_ first
 * syncs the indices from ClientHandler. The language button reruns m_7856_ so that all labels are
 * rebuilt in the new language.
 */
package com.garvatro;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SetHomeScreen extends Screen {
    /**
     * The array order sets the cycle order. The langs entries must match the names tested in
     * ClientHandler.getTranslated.
     */
    private final String[] langs = {"RU", "EN", "DE"};
    private final String[] colors = {"GREEN", "RED", "BLUE", "YELLOW", "GOLD", "AQUA", "WHITE"};
    
    /**
     * These start at 0 and keep their value across reruns of m_7856_. If a stored setting is not
     * in its array, the index is not updated, so the label can show a different name from the
     * field until the next click.
     */
    private int langIndex = 0;
    private int colorIndex = 0;
    private int errorColorIndex = 0;

    public SetHomeScreen() {
        super(Component.m_237113_("SetHome Configuration"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        // Each loop keeps the last matching position. Both color indices are resolved against the
        // same array in a single pass.
        for (int i = 0; i < langs.length; i++) if (langs[i].equals(ClientHandler.currentLang)) langIndex = i;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i].equals(ClientHandler.currentColor)) colorIndex = i;
            if (colors[i].equals(ClientHandler.currentErrorColor)) errorColorIndex = i;
        }

        // Subtracting 100, half the 200-pixel button width, centres the buttons on f_96543_ / 2.
        // The buttons stack at offsets 0, 30, 60 and 100.
        int startX = this.f_96543_ / 2 - 100;
        int startY = this.f_96544_ / 2 - 60;

        // Кнопка языка
        this.m_142416_(new Button(startX, startY, 200, 20, getLangComponent(), btn -> {
            // Wraps around with modulo: EN (1) goes to DE (2), and DE goes to RU (0).
            langIndex = (langIndex + 1) % langs.length;
            ClientHandler.currentLang = langs[langIndex];
            btn.m_93666_(getLangComponent());
            this.m_169413_();
            // The rerun adds all four buttons again, so the save label, which is picked only
            // inside m_7856_, follows currentLang.
            this.m_7856_(); // Перерисовываем экран, чтобы сменился язык кнопки "Сохранить"
        }));

        // Кнопка выбора цвета успеха
        this.m_142416_(new Button(startX, startY + 30, 200, 20, getColorComponent(), btn -> {
            // With seven colors, WHITE (index 6) wraps to GREEN (index 0).
            colorIndex = (colorIndex + 1) % colors.length;
            ClientHandler.currentColor = colors[colorIndex];
            btn.m_93666_(getColorComponent());
        }));

        // Кнопка выбора цвета ошибки
        this.m_142416_(new Button(startX, startY + 60, 200, 20, getErrorColorComponent(), btn -> {
            // Cycles independently of the success color, so both can be set to the same name.
            errorColorIndex = (errorColorIndex + 1) % colors.length;
            ClientHandler.currentErrorColor = colors[errorColorIndex];
            btn.m_93666_(getErrorColorComponent());
        }));

        // Кнопка закрытия
        Component saveText = Component.m_237113_("Save & Close");
        if (ClientHandler.currentLang.equals("RU")) saveText = Component.m_237113_("Сохранить и закрыть");
        else if (ClientHandler.currentLang.equals("DE")) saveText = Component.m_237113_("Speichern & Schließen");

        this.m_142416_(new Button(startX, startY + 100, 200, 20, saveText, btn -> {
            this.f_96541_.m_91152_(null); // Вызовет m_7861_() и сохранит файл
        }));
    }

    private Component getLangComponent() {
        String prefix = "Language";
        if (ClientHandler.currentLang.equals("RU")) prefix = "Язык";
        else if (ClientHandler.currentLang.equals("DE")) prefix = "Sprache";
        // The prefix comes from currentLang and the value from langs[langIndex], which are the
        // same language after any click.
        return Component.m_237113_(prefix + ": " + langs[langIndex]);
    }

    private Component getColorComponent() {
        String prefix = "Success Color";
        if (ClientHandler.currentLang.equals("RU")) prefix = "Цвет успеха";
        else if (ClientHandler.currentLang.equals("DE")) prefix = "Erfolgsfarbe";
        return Component.m_237113_(prefix + ": " + colors[colorIndex]);
    }

    private Component getErrorColorComponent() {
        String prefix = "Error Color";
        if (ClientHandler.currentLang.equals("RU")) prefix = "Цвет ошибки";
        else if (ClientHandler.currentLang.equals("DE")) prefix = "Fehlerfarbe";
        return Component.m_237113_(prefix + ": " + colors[errorColorIndex]);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(poseStack);
        // Draws the title f_96539_ centred at y 20 in white before super draws the buttons on top.
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    // Сохраняем настройки, когда экран убирается
    @Override
    public void m_7861_() {
        // The clicks have already changed ClientHandler's fields, so this only writes them to
        // disk. Closing the screen never restores the earlier values.
        ClientHandler.saveConfig();
        super.m_7861_();
    }
}
