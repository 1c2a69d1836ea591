package github.starfall063.ftb_button_fix.client;

import com.feed_the_beast.ftblib.client.FTBLibClientConfig;
import com.feed_the_beast.ftblib.client.FTBLibClientEventHandler;
import com.feed_the_beast.ftblib.client.SidebarButton;
import com.feed_the_beast.ftblib.client.SidebarButtonGroup;
import com.feed_the_beast.ftblib.client.SidebarButtonManager;
import com.feed_the_beast.ftblib.lib.icon.Color4I;

import github.starfall063.ftb_button_fix.FTBButtonFix;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

/**
 * Draws and clicks all groups of FTB Library sidebar buttons.
 *
 * <p>The drawn coordinates are measured from the current screen origin. Keeping both button slots
 * and hover state in this component allows the mouse handler to use the same layout as rendering.</p>
 */
public class CustomGuiButtonSidebarGroup extends GuiButton {
    /** Screen whose container geometry and current mouse state describe the sidebar position. */
    private final GuiScreen gui;
    /** Complete sidebar layout, rebuilt before drawing and hit testing. */
    public final List<SidebarButtonSlot> buttons;
    /** Hover slot used for tooltip placement, refreshed while the button list is updated. */
    private SidebarButtonSlot mouseOver;
    /** One rectangle per visible slot, used as exclusion areas for other mods. */
    private List<Rectangle> exclusionAreas;
    /** Prevents the paired Post event from drawing over a normal draw call in the same frame. */
    private boolean drawnSinceLastPost;

    /** Creates the sidebar with an empty layout and no label. */
    public CustomGuiButtonSidebarGroup(GuiScreen gui) {
        // Starts with zero size and no label. updateLayout sets the real bounds from the slots.
        super(-495829, 0, 0, 0, 0, "");
        this.buttons = new ArrayList<>();
        this.exclusionAreas = Collections.emptyList();
        this.gui = gui;
    }

    /**
     * Rebuilds the layout and draws every visible sidebar button with tooltips.
     */
    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        try {
            // The layout is rebuilt on every draw, so visibility changes and screen moves apply at
            // once.
            updateLayout(mc, mouseX, mouseY);
            field_73735_i = 0F;
            GlStateManager.func_179094_E();
            // Raises z by 500 so icons draw above the screen's own content.
            GlStateManager.func_179109_b(0F, 0F, 500F);
            final FontRenderer fontRenderer = mc.field_71466_p;
            GlStateManager.func_179147_l();
            for (SidebarButtonSlot slot : buttons) {
                slot.button.getIcon().draw(slot.x, slot.y, 16, 16);
                if (slot == mouseOver) {
                    Color4I.WHITE.withAlpha(33).draw(slot.x, slot.y, 16, 16);
                }
                Supplier<String> customTextHandler = slot.button.getCustomTextHandler();
                if (customTextHandler != null) {
                    String customText = customTextHandler.get();
                    // Custom text is right-aligned to the icon's right edge. For example, text 10
                    // wide at slot.x 20 gets a background from x 26 that is 11 wide, with the text
                    // at x 27.
                    if (!customText.isEmpty()) {
                        int textWidth = fontRenderer.func_78256_a(customText);
                        int padding = 16;
                        Color4I.LIGHT_RED.draw(slot.x + padding - textWidth, slot.y - 1, textWidth + 1, 9);
                        fontRenderer.func_78276_b(customText, slot.x + padding - textWidth + 1, slot.y - 1, -1);
                        // Resets the colour tint after text drawing so later icons are not tinted.
                        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
                    }
                }
            }
            if (mouseOver != null) {
                final int tooltipX = mouseX + 10;
                // The tooltip sits 10 px right of the cursor and never starts above y 3.
                final int tooltipY = Math.max(3, mouseY - 9);
                List<String> lines = new ArrayList<>();
                // The first line is the localized name, and the handler may append more lines.
                lines.add(I18n.func_135052_a(mouseOver.button.getLangKey()));
                Consumer<List<String>> tooltipHandler = mouseOver.button.getTooltipHandler();
                if (tooltipHandler != null) {
                    tooltipHandler.accept(lines);
                }

                int maxWidth = 0;
                for (String line : lines) {
                    maxWidth = Math.max(maxWidth, fontRenderer.func_78256_a(line));
                }
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(0F, 0F, 500F);
                GlStateManager.func_179147_l();
                // The background is 2 px plus 10 px per line, so three lines give 32.
                Color4I.DARK_GRAY.draw(tooltipX - 3, tooltipY - 2, maxWidth + 6, 2 + lines.size() * 10);
                for (int i = 0; i < lines.size(); i++) {
                    fontRenderer.func_78276_b(lines.get(i), tooltipX, tooltipY + i * 10, -1);
                }
                GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
                GlStateManager.func_179121_F();
            }
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            // Pops the matrix pushed before the icon loop. An unpaired push would leave later
            // rendering offset.
            GlStateManager.func_179121_F();
            field_73735_i = 0F;
            Rectangle area = SidebarButtonSupport.combineAreas(exclusionAreas);
            // FTB Library's lastDrawnArea gets the union of on-screen slot areas, or an empty
            // rectangle when none is on screen.
            FTBLibClientEventHandler.lastDrawnArea = area == null ? new Rectangle() : area;
            // Tells drawIfNeeded that this frame's Post event must not draw again.
            drawnSinceLastPost = true;
        } catch (Exception e) {
            FTBButtonFix.LOGGER.error("FTBButtonFix: Error drawing sidebar buttons", e);
        }
    }

    /**
     * Draws a sidebar button only when the mixin does not already draw it during GUI rendering.
     */
    public void drawIfNeeded(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        // Consumes the flag left by an earlier draw in this frame.
        if (drawnSinceLastPost) {
            drawnSinceLastPost = false;
            return;
        }
        func_191745_a(mc, mouseX, mouseY, partialTicks);
        // Clears the flag the draw just set, so the next frame's ordinary draw is detected afresh.
        drawnSinceLastPost = false;
    }

    /**
     * Returns every button slot that JEI and Applied Energistics 2 should avoid.
     */
    public Collection<Rectangle> getExclusionAreas(Minecraft mc) {
        try {
            // MIN_VALUE coordinates match no slot, so no hover is recorded.
            updateLayout(mc, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return SidebarButtonSupport.copyValidAreas(exclusionAreas);
        } catch (Exception e) {
            FTBButtonFix.LOGGER.error("FTBButtonFix: Error calculating sidebar button areas", e);
            return Collections.emptyList();
        }
    }

    /**
     * Positions buttons in the top corner or vertically beside the open container.
     */
    private void updateLayout(Minecraft mc, int mouseX, int mouseY) {
        buttons.clear();
        mouseOver = null;
        int rowIdx = 0;
        final boolean isTop;
        // Screens other than the player and creative inventories always use the top-left layout.
        if (!(this.gui instanceof GuiInventory || this.gui instanceof GuiContainerCreative)) {
            isTop = true;
        } else {
            // Inventories use the top layout if FTB Library's placement asks for it or either
            // player or inventory condition holds. Otherwise they use columns beside the
            // container.
            isTop = FTBLibClientConfig.action_buttons.top() ||
                    (mc.field_71439_g != null && !mc.field_71439_g.func_70651_bq().isEmpty())
                    || this.gui instanceof GuiInventory && ((GuiInventory) this.gui).func_194310_f().func_191878_b();
        }
        for (SidebarButtonGroup group : SidebarButtonManager.INSTANCE.groups) {
            int colIdx = 0;
            boolean hasVisible = false;
            for (SidebarButton button : group.getButtons()) {
                if (button.isActuallyVisible()) {
                    // Columns count only visible buttons, so hidden ones leave no gap. A group
                    // with none takes no row.
                    buttons.add(new SidebarButtonSlot(colIdx, rowIdx, button));
                    colIdx++;
                    hasVisible = true;
                }
            }
            if (hasVisible) {
                rowIdx++;
            }
        }
        // Convert logical button coordinates to rectangles in the current screen's coordinates.
        for (SidebarButtonSlot slot : buttons) {
            if (isTop) {
                // Top layout uses 16 px icons on a 17 px pitch from (1, 1). Column 2, row 1 gives
                // (35, 18).
                slot.x = 1 + slot.column * (16 + 1);
                slot.y = 1 + slot.row * (16 + 1);
            } else {
                GuiContainer guiContainer = (GuiContainer) this.gui;
                final int guiLeft = guiContainer.getGuiLeft();
                final int guiTop = guiContainer.getGuiTop();
                // The vertical offset from guiTop is 6 for the creative screen and 8 otherwise.
                final int extraY = this.gui instanceof GuiContainerCreative ? 6 : 8;
                // Side layout puts each group in its own column, moving leftwards from guiLeft -
                // 18, with buttons stacked downwards. Group 1 with guiLeft 100 gives x 65.
                slot.x = guiLeft - 16 - 2 - slot.row * (16 + 1);
                slot.y = guiTop + extraY + slot.column * (16 + 1);
            }
        }

        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        List<Rectangle> slotAreas = new ArrayList<>();
        for (SidebarButtonSlot slot : buttons) {
            // Slots with a negative coordinate are left out of the bounds and exclusion areas, but
            // they stay in buttons.
            if (slot.x < 0 || slot.y < 0) continue;
            minX = Math.min(minX, slot.x);
            minY = Math.min(minY, slot.y);
            maxX = Math.max(maxX, slot.x + 16);
            maxY = Math.max(maxY, slot.y + 16);
            // Each area adds a 2 px margin, so a slot at (35, 18) gives (33, 16, 20, 20).
            slotAreas.add(new Rectangle(slot.x - 2, slot.y - 2, 20, 20));
        }
        if (slotAreas.isEmpty()) {
            // With no on-screen slot the button has zero bounds and is hidden.
            field_146128_h = 0;
            field_146129_i = 0;
            field_146120_f = 0;
            field_146121_g = 0;
        } else {
            // GuiButton bounds cover all on-screen slots with a 2-pixel margin.
            field_146128_h = minX - 2;
            field_146129_i = minY - 2;
            field_146120_f = maxX + 2 - field_146128_h;
            field_146121_g = maxY + 2 - field_146129_i;
        }
        // The click handler relies on this visibility.
        field_146125_m = !slotAreas.isEmpty();
        // Hover is tested against all slots, including ones left out of the bounds.
        mouseOver = SidebarButtonSupport.findAt(buttons, mouseX, mouseY,
                slot -> slot.x, slot -> slot.y, 16, 16);
        exclusionAreas = SidebarButtonSupport.copyValidAreas(slotAreas);
    }

    /**
     * Rebuilds the live layout and forwards a click to the hovered FTB Library button.
     *
     * <p>A click is reported only for a visible enabled sidebar button. Other buttons are left to the
     * original GUI button handling that called this method.</p>
     */
    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // A disabled or hidden sidebar never takes a click.
        if (!field_146124_l || !field_146125_m) {
            return false;
        }
        // Rebuilds first so the hit test uses current geometry rather than the last frame's.
        updateLayout(mc, mouseX, mouseY);
        SidebarButtonSlot clicked = SidebarButtonSupport.findAt(
                buttons, mouseX, mouseY, slot -> slot.x, slot -> slot.y, 16, 16);
        if (clicked == null) {
            return false;
        }
        SidebarButtonSupport.click(clicked.button, GuiScreen.func_146272_n());
        // Returning true marks the click as handled.
        return true;
    }

    /** Binds one icon to its group position and current on-screen rectangle. */
    public static class SidebarButtonSlot {
        /** Button's column within its logical FTB Library group. */
        public final int column;
        /** FTB Library button that performs the action when clicked. */
        public final SidebarButton button;
        /** Screen-space x coordinate of the drawn icon and hit area. */
        public int x;
        /** Row of the logical FTB Library group; screen-space y coordinate is computed separately. */
        public final int row;
        /** Screen-space y coordinate of the drawn icon and hit area. */
        public int y;

        /** Pairs an icon with its original logical group coordinate. */
        public SidebarButtonSlot(int column, int row, SidebarButton button) {
            this.column = column;
            this.row = row;
            this.button = button;
        }
    }
}
