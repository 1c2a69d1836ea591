// Stand-in for Applied Energistics 2's terminal screen (not served): its setting buttons stand left of
// the screen, and it tells JEI about that sidebar, 21 px of height for each enabled button left of it.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseGui;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;

public class GuiMEMonitorable extends AEBaseGui {
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        for (int i = 0; i < 2; i++) {
            field_146292_n.add(new GuiButton(i, field_147003_i - 18, field_147009_r + 8 + i * 21, 16, 16, ""));
        }
    }

    public List<Rectangle> getJEIExclusionArea() {
        int buttons = 0;
        for (GuiButton button : field_146292_n) {
            if (button.field_146124_l && button.field_146128_h < field_147003_i) {
                buttons++;
            }
        }
        List<Rectangle> areas = new ArrayList<>();
        areas.add(new Rectangle(field_147003_i - 18, field_147009_r + 8, 18, buttons * 21));
        return areas;
    }
}
