// Stand-in of the host (Forge): a brewing recipe.
package net.minecraftforge.common.brewing;

public interface IBrewingRecipe {
}
