/*
 * Constants for the mod annotation, logger name and mixin config name.
 */
package github.starfall063.ftb_button_fix;

public class Tags {
    public static final String MOD_ID = "ftb_button_fix";
    public static final String MOD_NAME = "FTB Button Fix";
    public static final String VERSION = "1.2.0";

    private Tags() {
    }
}
