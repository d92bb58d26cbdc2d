// Stand-in (Forge): adds without a lock.
package net.minecraftforge.common.brewing;

import java.util.*;

public class BrewingRecipeRegistry {
    private static List<IBrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) {
        List<IBrewingRecipe> added = new ArrayList<>(recipes);
        added.add(recipe);
        recipes = added;
        return true;
    }

    /**
     * Returns the list itself, where Forge hands out an unmodifiable view.
     */
    public static List<IBrewingRecipe> getRecipes() { return recipes; }
}
