/*
 * Reads a GuiScreen's protected button list through reflection, so outside code can find or add
 * buttons; the field is looked up once, under either name.
 */
package github.starfall063.ftb_button_fix.client;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public final class GuiScreenAccess {
    private static final Field BUTTON_LIST = ReflectionHelper.findField(
            GuiScreen.class, "buttonList", "field_146292_n");

    private GuiScreenAccess() {
    }

    public static List<GuiButton> getButtonList(GuiScreen gui) {
        try {
            // Returns the screen's own list, so additions appear on it; access failure becomes an
            // unchecked exception.
            return (List<GuiButton>) BUTTON_LIST.get(gui);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException("Cannot read the GUI button list", exception);
        }
    }
}
