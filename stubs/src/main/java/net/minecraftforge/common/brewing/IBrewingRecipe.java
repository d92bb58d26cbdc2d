// Stand-in (Forge).
package net.minecraftforge.common.brewing;

public interface IBrewingRecipe {
}
