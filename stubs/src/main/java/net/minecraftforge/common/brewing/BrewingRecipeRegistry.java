// Stand-in (Forge).
package net.minecraftforge.common.brewing;

import java.util.*;

public class BrewingRecipeRegistry {
    private static List<IBrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }

    public static List<IBrewingRecipe> getRecipes() { return recipes; }
}
