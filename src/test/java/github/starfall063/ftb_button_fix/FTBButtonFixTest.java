/*
 * Runs the mod's jobs inside the launch and reads their effects from recorded draw lines, each
 * button's click list, JEI exclusion areas, bookmark grid geometry and event cancellation. Every
 * test shares static state: registered groups, placement, cheat mode, recorded draws, held mouse
 * buttons and keys, the player and the current screen. reset clears all of these before each test,
 * so no test depends on another's order. groups registers buttons, open makes a screen current and
 * returns it, and sidebars filters a screen's button list by class.
 */
package github.starfall063.ftb_button_fix;

import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.client.gui.implementations.GuiUpgradeable;

import com.feed_the_beast.ftblib.client.EnumSidebarButtonPlacement;
import com.feed_the_beast.ftblib.client.FTBLibClientConfig;
import com.feed_the_beast.ftblib.client.FTBLibClientEventHandler;
import com.feed_the_beast.ftblib.client.SidebarButton;
import com.feed_the_beast.ftblib.client.SidebarButtonGroup;
import com.feed_the_beast.ftblib.client.SidebarButtonManager;
import com.feed_the_beast.ftblib.integration.JEIGlobalGuiHandler;
import com.feed_the_beast.ftblib.lib.icon.Icon;

import github.starfall063.ftb_button_fix.client.CustomGuiButtonSidebarGroup;
import github.starfall063.ftb_button_fix.client.GuiScreenAccess;

import java.awt.Rectangle;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.config.Config;
import mezz.jei.gui.GuiScreenHelper;
import mezz.jei.gui.overlay.bookmarks.BookmarkGridWithNavigation;
import mezz.jei.gui.overlay.bookmarks.BookmarkOverlay;
import mezz.jei.gui.recipes.RecipesGui;
import mezz.jei.input.ClickedIngredient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.spongepowered.asm.mixin.transformer.ClassInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** One test a job of the mod, run inside the launch with its mixins applied. */
class FTBButtonFixTest {
    /**
     * Slash-separated prefix that is joined with a mixin's simple name to look up its ClassInfo.
     */
    private static final String MIXINS = "github/starfall063/ftb_button_fix/mixin/";
    private static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * Each test instance gets its own helper, and its areas are computed from the current screen
     * and config at each call.
     */
    private final GuiScreenHelper jei = new GuiScreenHelper(Collections.singletonList(new JEIGlobalGuiHandler()));

    @BeforeEach
    void reset() {
        SidebarButtonManager.INSTANCE.groups.clear();
        // TOP_LEFT is the placement most tests assume; a test that needs another sets it after
        // this reset.
        FTBLibClientConfig.action_buttons = EnumSidebarButtonPlacement.TOP_LEFT;
        Config.setCheatItemsEnabled(false);
        GlStateManager.DRAWN.clear();
        Mouse.DOWN.clear();
        Keyboard.DOWN.clear();
        // A fresh player, so potion effects or items that one test adds do not reach the next.
        MC.field_71439_g = new EntityPlayerSP();
        // Null leaves no screen open, so each test opens its first screen from nothing.
        MC.func_147108_a(null);
    }

    /** Registers a group of the given size for each argument; button i has lang key and icon "b" + i. */
    private static List<SidebarButton> groups(int... sizes) {
        List<SidebarButton> buttons = new ArrayList<>();
        for (int size : sizes) {
            SidebarButtonGroup group = new SidebarButtonGroup();
            for (int i = 0; i < size; i++) {
                // Names count across all groups, so groups(2, 1) gives b0 and b1 in the first
                // group and b2 in the second.
                SidebarButton button = new SidebarButton("b" + buttons.size(), new Icon("b" + buttons.size()));
                group.getButtons().add(button);
                buttons.add(button);
            }
            // The group is registered only after it is filled, and groups keep the order of the
            // arguments.
            SidebarButtonManager.INSTANCE.groups.add(group);
        }
        return buttons;
    }

    private static <T extends GuiScreen> T open(T screen) {
        MC.func_147108_a(screen);
        return screen;
    }

    /**
     * isInstance also matches subclasses of the given class.
     */
    private static List<GuiButton> sidebars(GuiScreen screen, Class<?> type) {
        return GuiScreenAccess.getButtonList(screen).stream().filter(type::isInstance).collect(Collectors.toList());
    }

    @Test
    void modLoadsAndItsConfigAppliesAllEightMixins() throws Exception {
        // The mod's load message must appear in the log that the launch writes; the path is
        // relative to the working directory.
        assertTrue(Files.readAllLines(Paths.get("target/launch.log")).contains("FTB Button Fix loaded"));
        // The mod's first mixin config, which every target below must have applied to it and no
        // other.
        String config = new FTBButtonFix().getMixinConfigs().get(0);
        String[][] targets = {
                {"MixinAEBaseGui", "appeng.client.gui.AEBaseGui"},
                {"MixinAEClientHelper", "appeng.client.ClientHelper"},
                {"MixinBookmarkGrid", "mezz.jei.gui.overlay.bookmarks.BookmarkGrid"},
                {"MixinBookmarkGridWithNavigation", "mezz.jei.gui.overlay.bookmarks.BookmarkGridWithNavigation"},
                {"MixinBookmarkOverlay", "mezz.jei.gui.overlay.bookmarks.BookmarkOverlay"},
                {"MixinFTBLibClientEventHandler", "com.feed_the_beast.ftblib.client.FTBLibClientEventHandler"},
                {"MixinGuiMEMonitorable", "appeng.client.gui.implementations.GuiMEMonitorable"},
                {"MixinJEIGlobalGuiHandler", "com.feed_the_beast.ftblib.integration.JEIGlobalGuiHandler"}};
        for (String[] target : targets) {
            // Class.forName loads the target if it is not loaded yet, and the class must come from
            // Launch.classLoader.
            assertSame(Launch.classLoader, Class.forName(target[1]).getClassLoader());
            // The mixin's name serves as the failure message, so a failing row names its mixin.
            assertEquals(Collections.singletonList(config), ClassInfo.forName(MIXINS + target[0]).getAppliedMixins()
                    .stream().map(mixin -> mixin.getConfig().getName()).collect(Collectors.toList()), target[0]);
        }
    }

    @Test
    void openingAScreenAddsOneSidebarWhereItBelongs() {
        // With no group registered, no custom sidebar is added.
        assertEquals(0, sidebars(open(new GuiContainer()), CustomGuiButtonSidebarGroup.class).size());
        groups(1);
        GuiContainer container = open(new GuiContainer());
        // Posting the init event again by hand must not add a second sidebar, so the count stays
        // 1.
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(container, GuiScreenAccess.getButtonList(container)));
        assertEquals(1, sidebars(container, CustomGuiButtonSidebarGroup.class).size());
        // RecipesGui gets the sidebar too, although areButtonsVisible is false for it.
        assertEquals(1, sidebars(open(new RecipesGui()), CustomGuiButtonSidebarGroup.class).size());
        // DISABLED placement stops the sidebar from being added at all.
        FTBLibClientConfig.action_buttons = EnumSidebarButtonPlacement.DISABLED;
        assertEquals(0, sidebars(open(new GuiContainer()), CustomGuiButtonSidebarGroup.class).size());
    }

    @Test
    void drawingAFrameDrawsEachButtonOnceWithHoverTextAndTooltip() {
        List<SidebarButton> buttons = groups(1, 1);
        buttons.get(0).setCustomTextHandler(() -> "3");
        buttons.get(1).setTooltipHandler(lines -> lines.add("Sends you home"));
        I18n.LANG.put("b1", "Home");
        open(new GuiContainer());
        // (5, 20) falls in b1's slot, x 1 to 16 and y 18 to 33, so only b1 gets the hover overlay
        // and tooltip.
        MC.drawFrame(5, 20, 0F);
        // Order: b0's icon, a red badge and "3" at its top right, b1's icon, a translucent white
        // overlay over b1's slot, a dark grey tooltip box, the title "Home" from the lang entry,
        // and then the tooltip line.
        assertEquals(Arrays.asList("b0 1,1 16x16", "#FFFF5555 11,0 7x9", "text 3 12,0 6x8", "b1 1,18 16x16",
                "#21FFFFFF 1,18 16x16", "#FF333333 12,9 90x22", "text Home 15,11 24x8",
                "text Sends you home 15,21 84x8"), GlStateManager.DRAWN);
        // Each 16x16 slot is grown by 2 on every side: (1,1) becomes (-1,-1,20,20) and (1,18)
        // becomes (-1,16,20,20), and their union is (-1,-1,20,37).
        assertEquals(new Rectangle(-1, -1, 20, 37), FTBLibClientEventHandler.lastDrawnArea);
    }

    @Test
    void inventorySidebarStandsInColumnsUnlessPotionsOrRecipeBookShow() {
        GuiInventory inventory = open(new GuiInventory()); // no groups yet, so FTB Library adds no sidebar
        groups(2, 1);
        // The placement changes after the screen is open, and the areas below still follow it,
        // because they are computed at query time.
        FTBLibClientConfig.action_buttons = EnumSidebarButtonPlacement.INVENTORY_SIDE;
        List<Rectangle> top = Arrays.asList(new Rectangle(-1, -1, 20, 20), new Rectangle(16, -1, 20, 20),
                new Rectangle(-1, 16, 20, 20));
        // Side placement: the first group's two buttons form a column at x 105, 17 px apart (y 43
        // and 60), and the second group starts a new column to its left at x 88.
        assertEquals(Arrays.asList(new Rectangle(105, 43, 20, 20), new Rectangle(105, 60, 20, 20),
                new Rectangle(88, 43, 20, 20)), new ArrayList<>(jei.getGuiExclusionAreas()));
        // With the recipe book visible, the sidebar falls back to the top-left slots.
        inventory.func_194310_f().visible = true;
        assertEquals(top, new ArrayList<>(jei.getGuiExclusionAreas()));
        inventory.func_194310_f().visible = false;
        // An active potion effect also sends it back to the top-left slots.
        MC.field_71439_g.activePotionEffects.add("speed");
        assertEquals(top, new ArrayList<>(jei.getGuiExclusionAreas()));
    }

    @Test
    void clickOnASlotClicksThatButtonWithTheShiftState() {
        List<SidebarButton> buttons = groups(1, 1);
        GuiContainer container = open(new GuiContainer());
        // With key 42 held, the click below is recorded as true.
        Keyboard.DOWN.add(42);
        // (5, 20) hits only b1's slot, so b0 records nothing.
        container.func_73864_a(5, 20, 0);
        assertEquals(Collections.emptyList(), buttons.get(0).clicks);
        assertEquals(Collections.singletonList(true), buttons.get(1).clicks);
        GuiButton sidebar = sidebars(container, CustomGuiButtonSidebarGroup.class).get(0);
        // x 17 is one past the right edge of b0's slot (1 to 16), and the second group sits below
        // it, so nothing is hit.
        assertFalse(sidebar.func_146116_c(MC, 17, 5));
    }

    @Test
    void ftbLibraryGivesWayToTheSidebarOnContainersOnly() {
        groups(1);
        GuiContainer container = open(new GuiContainer());
        // On a container, FTB Library's own group is kept out.
        assertEquals(0, sidebars(container, FTBLibClientEventHandler.GuiButtonSidebarGroup.class).size());
        GuiInventory inventory = open(new GuiInventory());
        // On the inventory the roles swap: FTB Library's group stays and the custom one is not
        // added.
        assertEquals(0, sidebars(inventory, CustomGuiButtonSidebarGroup.class).size());
        assertEquals(1, sidebars(inventory, FTBLibClientEventHandler.GuiButtonSidebarGroup.class).size());
        // true means the container passes the InventoryEffectRenderer check, and RecipesGui does
        // not.
        assertTrue(FTBLibClientEventHandler.areButtonsVisible(container));
        assertFalse(FTBLibClientEventHandler.areButtonsVisible(new RecipesGui()));
        FTBLibClientConfig.action_buttons = EnumSidebarButtonPlacement.DISABLED;
        assertFalse(FTBLibClientEventHandler.areButtonsVisible(container));
        FTBLibClientConfig.action_buttons = EnumSidebarButtonPlacement.TOP_LEFT;
        SidebarButtonManager.INSTANCE.groups.clear();
        // With no registered groups the check fails, even at TOP_LEFT.
        assertFalse(FTBLibClientEventHandler.areButtonsVisible(container));
    }

    @Test
    void jeiGlobalAreasAreTheSidebarSlots() {
        groups(2, 1);
        open(new GuiContainer());
        // Slots (1,1), (18,1) and (1,18), each grown by 2 on every side.
        assertEquals(Arrays.asList(new Rectangle(-1, -1, 20, 20), new Rectangle(16, -1, 20, 20),
                new Rectangle(-1, 16, 20, 20)), new ArrayList<>(jei.getGuiExclusionAreas()));
        // Set by hand; on a plain GuiScreen that holds FTB Library's own group, JEI gets this
        // stored area back.
        FTBLibClientEventHandler.lastDrawnArea = new Rectangle(0, 0, 18, 36);
        GuiScreenAccess.getButtonList(open(new GuiScreen())).add(new FTBLibClientEventHandler.GuiButtonSidebarGroup());
        assertEquals(Collections.singleton(new Rectangle(0, 0, 18, 36)), jei.getGuiExclusionAreas());
        GuiInventory inventory = open(new GuiInventory());
        // The inventory has no custom sidebar, so its area is also the stored one.
        assertEquals(Collections.singleton(new Rectangle(0, 0, 18, 36)), jei.getGuiExclusionAreas());
        assertEquals(0, sidebars(inventory, CustomGuiButtonSidebarGroup.class).size());
        open(null);
        // With no screen open there are no areas.
        assertEquals(Collections.emptySet(), jei.getGuiExclusionAreas());
    }

    @Test
    void jeiBookmarksMakeRoomForTheSidebarButNotForAe2Twice() {
        groups(1, 1);
        GuiMEMonitorable terminal = open(new GuiMEMonitorable());
        BookmarkGridWithNavigation contents = new BookmarkGridWithNavigation(jei);
        BookmarkOverlay overlay = new BookmarkOverlay(contents);
        List<Rectangle> ae2 = terminal.getJEIExclusionArea();
        // Only AE2's list is passed here, yet the first slot starts at x 20, right of the
        // sidebar's grown edge at x 19 (-1 + 20).
        overlay.updateScreen(terminal, ae2);
        assertEquals(new Rectangle(2, 22, 105, 216), contents.grid.area);
        assertEquals(new Rectangle(20, 22, 18, 18), contents.grid.slots.get(0));
        List<Rectangle> all = new ArrayList<>(jei.getGuiExclusionAreas());
        all.addAll(ae2);
        // Once the sidebar areas are added as well, the navigation moves down to y 36, the bottom
        // of the two grown slots (-1 + 37).
        overlay.updateScreen(terminal, all);
        assertEquals(36, contents.navigationArea.y);
    }

    @Test
    void jeiBookmarkClickInCheatModeGivesTheBookmarkedStack() {
        GuiContainer container = open(new GuiContainer());
        BookmarkGridWithNavigation contents = new BookmarkGridWithNavigation(jei);
        contents.bookmarks.add(new ClickedIngredient(new ItemStack("diamond", 64)));
        contents.bookmarks.add(new ClickedIngredient(new ItemStack("emerald", 64)));
        BookmarkOverlay overlay = new BookmarkOverlay(contents);
        overlay.updateScreen(container, jei.getGuiExclusionAreas());
        InventoryPlayer inventory = MC.field_71439_g.field_71071_by;

        // With cheat mode off, the click is not handled.
        assertFalse(overlay.handleMouseClicked(21, 23, 0));
        Config.setCheatItemsEnabled(true);
        // Even in cheat mode, mouse button 3 is not handled.
        assertFalse(overlay.handleMouseClicked(21, 23, 3));
        // A left click in cheat mode puts the second bookmark, 64 emeralds, into the main
        // inventory.
        assertTrue(overlay.handleMouseClicked(21, 23, 0));
        assertEquals("[64xemerald]", inventory.field_70462_a.toString());
        // Once func_70437_b has a dirt stack, the click is still handled, and afterwards
        // func_70445_o returns an empty stack.
        inventory.func_70437_b(new ItemStack("dirt", 1));
        assertTrue(overlay.handleMouseClicked(21, 23, 0));
        assertTrue(inventory.func_70445_o().func_190926_b());
        // Groups registered after layout; a click at (3, 23) is not handled and leaves the
        // inventory unchanged.
        groups(1, 1);
        assertFalse(overlay.handleMouseClicked(3, 23, 0));
        assertEquals("[64xemerald]", inventory.field_70462_a.toString());
    }

    @Test
    void ae2ScreenGetsItsSidebarBackBeforeDrawingAndClicks() {
        List<SidebarButton> buttons = groups(1);
        GuiMEMonitorable terminal = open(new GuiMEMonitorable());
        // Removes the sidebar, and drawing must put it back, as b0's draw line shows.
        GuiScreenAccess.getButtonList(terminal).removeIf(CustomGuiButtonSidebarGroup.class::isInstance);
        terminal.func_73863_a(5, 5, 0F);
        assertTrue(GlStateManager.DRAWN.contains("b0 1,1 16x16"));
        // Removed again, and the click still reaches b0, recorded with shift false.
        GuiScreenAccess.getButtonList(terminal).removeIf(CustomGuiButtonSidebarGroup.class::isInstance);
        terminal.func_73864_a(5, 5, 0);
        assertEquals(Collections.singletonList(false), buttons.get(0).clicks);
    }

    @Test
    void ae2MonitorAreaLosesTheHeightOfTheSidebarItCounted() {
        groups(1);
        GuiMEMonitorable terminal = open(new GuiMEMonitorable());
        // 42 is 21 px for each of AE2's own two buttons; the sidebar's share is not left in.
        List<Rectangle> expected = Collections.singletonList(new Rectangle(107, 45, 18, 42));
        assertEquals(expected, terminal.getJEIExclusionArea());
        // Disabling the sidebar button leaves the same 42, so no height is taken off twice.
        sidebars(terminal, CustomGuiButtonSidebarGroup.class).get(0).field_146124_l = false;
        assertEquals(expected, terminal.getJEIExclusionArea());
    }

    @Test
    void ghostIngredientScreenHoldsBackMouseInputWhileABookmarkIsHeld() {
        GuiUpgradeable screen = open(new GuiUpgradeable());
        GuiScreenEvent.MouseInputEvent.Pre input = new GuiScreenEvent.MouseInputEvent.Pre(screen);
        Mouse.DOWN.add(0);
        // With no bookmark held, a held left button is not canceled.
        assertFalse(MinecraftForge.EVENT_BUS.post(input));
        screen.bookmarkedIngredient = new ItemStack("diamond", 1);
        // With a bookmark held and the left button down, the input is canceled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(screen)));
        Mouse.DOWN.clear();
        assertFalse(MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(screen)));
        Keyboard.DOWN.add(42);
        // Key 42 alone also cancels while a bookmark is held.
        assertTrue(MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(screen)));
        Config.setCheatItemsEnabled(true);
        // Cheat mode lifts the hold, even with the bookmark and key 42.
        assertFalse(MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(screen)));
    }
}
