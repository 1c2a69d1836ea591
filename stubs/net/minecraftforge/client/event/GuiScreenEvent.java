// Stand-in for Forge's GuiScreenEvent (not served): the screen events this mod and those it patches
// handle.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
    private final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    public GuiScreen getGui() {
        return gui;
    }

    public static class InitGuiEvent {
        /** Posted after a screen initialised, with its button list. */
        public static class Post extends GuiScreenEvent {
            private final List<GuiButton> buttonList;

            public Post(GuiScreen gui, List<GuiButton> buttonList) {
                super(gui);
                this.buttonList = buttonList;
            }

            public List<GuiButton> getButtonList() {
                return buttonList;
            }
        }
    }

    public static class DrawScreenEvent {
        /** Posted after a screen drew. */
        public static class Post extends GuiScreenEvent {
            private final int mouseX;
            private final int mouseY;
            private final float renderPartialTicks;

            public Post(GuiScreen gui, int mouseX, int mouseY, float renderPartialTicks) {
                super(gui);
                this.mouseX = mouseX;
                this.mouseY = mouseY;
                this.renderPartialTicks = renderPartialTicks;
            }

            public int getMouseX() {
                return mouseX;
            }

            public int getMouseY() {
                return mouseY;
            }

            public float getRenderPartialTicks() {
                return renderPartialTicks;
            }
        }
    }

    public static class MouseInputEvent {
        /** Posted before a screen takes mouse input; canceling it keeps the input from the screen. */
        public static class Pre extends GuiScreenEvent {
            public Pre(GuiScreen gui) {
                super(gui);
            }
        }
    }
}
