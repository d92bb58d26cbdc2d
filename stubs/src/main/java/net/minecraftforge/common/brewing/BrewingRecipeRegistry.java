// Stand-in of the host (Forge): the brewing recipe list, added to without a lock.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrewingRecipeRegistry {
    private static List<IBrewingRecipe> recipes = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }

    public static List<IBrewingRecipe> getRecipes() { return Collections.unmodifiableList(recipes); }
}
