/*
 * Adds one custom sidebar button group to container screens and to JEI's recipe screen, and draws
 * it each frame. After a screen initializes, the init handler adds the group unless the button
 * list already holds one. After each draw, the render handler adds the group if it is still
 * missing, then has it draw. Both handlers return early when the screen doesn't qualify, when FTB
 * Library's action buttons are disabled, or when it has no groups. Both log runtime errors instead
 * of throwing them.
 */
package github.starfall063.ftb_button_fix;

import com.feed_the_beast.ftblib.client.EnumSidebarButtonPlacement;
import com.feed_the_beast.ftblib.client.FTBLibClientConfig;
import com.feed_the_beast.ftblib.client.SidebarButtonManager;

import github.starfall063.ftb_button_fix.client.CustomGuiButtonSidebarGroup;
import github.starfall063.ftb_button_fix.client.GuiScreenAccess;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import zone.rong.mixinbooter.ILateMixinLoader;

/**
 * Client-only; loads after MixinBooter and FTB Library, and after JEI and Applied Energistics 2
 * when they are present.
 */
@Mod(
        modid = Tags.MOD_ID,
        version = Tags.VERSION,
        clientSideOnly = true,
        dependencies = "required-after:mixinbooter;required-after:ftblib;" +
                "after:jei;after:appliedenergistics2"
)
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = Tags.MOD_ID, value = Side.CLIENT)
public class FTBButtonFix implements ILateMixinLoader {
    public static final Logger LOGGER = LogManager.getLogger(Tags.MOD_NAME);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER.info("{} loaded", Tags.MOD_NAME);
    }

    /**
     * HIGHEST priority puts the group in the button list before normal-priority subscribers of
     * this event run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void initializeCustomSidebarButtons(final GuiScreenEvent.InitGuiEvent.Post event) {
        GuiScreen gui = event.getGui();
        if (!shouldRenderSidebar(gui) ||
                FTBLibClientConfig.action_buttons == EnumSidebarButtonPlacement.DISABLED ||
                SidebarButtonManager.INSTANCE.groups.isEmpty()) {
            return;
        }

        try {
            // Skips adding when a group is already present, so a repeated init still leaves one
            // sidebar.
            if (findSidebarButton(gui) == null) {
                event.getButtonList().add(new CustomGuiButtonSidebarGroup(gui));
            }
        } catch (RuntimeException exception) {
            LOGGER.error("FTBButtonFix: Error initializing sidebar buttons", exception);
        }
    }

    @SubscribeEvent
    public static void renderCustomSidebarButtons(final GuiScreenEvent.DrawScreenEvent.Post event) {
        GuiScreen gui = event.getGui();
        // Ignores draw events whose screen is null or is not the client's current screen object.
        if (!isCurrentScreen(gui, Minecraft.func_71410_x().field_71462_r) ||
                !shouldRenderSidebar(gui) ||
                FTBLibClientConfig.action_buttons == EnumSidebarButtonPlacement.DISABLED ||
                SidebarButtonManager.INSTANCE.groups.isEmpty()) {
            return;
        }

        try {
            CustomGuiButtonSidebarGroup sidebar = findSidebarButton(gui);
            // Adds the group lazily when the init handler did not leave one in the list.
            if (sidebar == null) {
                sidebar = new CustomGuiButtonSidebarGroup(gui);
                GuiScreenAccess.getButtonList(gui).add(sidebar);
            }

            // drawIfNeeded skips one draw if the group was already drawn since the last Post
            // event, and clears that flag either way.
            sidebar.drawIfNeeded(
                    Minecraft.func_71410_x(),
                    event.getMouseX(),
                    event.getMouseY(),
                    event.getRenderPartialTicks()
            );
        } catch (RuntimeException exception) {
            LOGGER.error("FTBButtonFix: Error rendering sidebar buttons", exception);
        }
    }

    static boolean isCurrentScreen(GuiScreen eventScreen, GuiScreen currentScreen) {
        return eventScreen != null && eventScreen == currentScreen;
    }

    private static boolean shouldRenderSidebar(GuiScreen gui) {
        // Checked first because InventoryEffectRenderer is itself a GuiContainer, so screens of
        // that type are rejected.
        if (gui instanceof InventoryEffectRenderer) return false;
        return gui instanceof GuiContainer || isRecipeGui(gui);
    }

    private static boolean isRecipeGui(GuiScreen gui) {
        // Matches JEI's recipe screen by exact class name, so no JEI class is needed at runtime;
        // subclasses do not match.
        return gui != null && "mezz.jei.gui.recipes.RecipesGui".equals(gui.getClass().getName());
    }

    private static CustomGuiButtonSidebarGroup findSidebarButton(GuiScreen gui) {
        for (GuiButton button : GuiScreenAccess.getButtonList(gui)) {
            if (button instanceof CustomGuiButtonSidebarGroup) {
                return (CustomGuiButtonSidebarGroup) button;
            }
        }
        return null;
    }

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList("mixins." + Tags.MOD_ID + ".json");
    }
}
