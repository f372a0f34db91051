// Stand-in for the game's screen, drawn by a plain text renderer: the title, then each button's
// number and label.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Button> buttons = new ArrayList<>();
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected int f_96543_, f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void open(Minecraft game, int width, int height) {
        this.f_96541_ = game;
        this.f_96547_ = game.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    protected void m_169413_() {
        buttons.clear();
    }

    /**
     * Prints button indices and labels; the game draws the widgets.
     */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < buttons.size(); i++) f_96541_.out.println("  [" + i + "] " + buttons.get(i));
    }

    public void m_7333_(PoseStack poseStack) {
    }

    /**
     * Ignores position and colour, printing the text between ==; the game draws it centred.
     */
    public void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int rgb) {
        f_96541_.out.println("== " + text + " ==");
    }

    public void m_7861_() {
    }
}
