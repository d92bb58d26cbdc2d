// Stand-in (Forge).
package net.minecraftforge.registries;

public class ForgeRegistries {
    /**
     * A plain string here, unlike Forge, where this field is the menu type registry itself.
     */
    public static final String MENU_TYPES = "menu";
}
