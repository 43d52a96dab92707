// Stand-in for Minecraft 1.17's FoodComponent; plain, for the project to compile and run.
package net.minecraft.item;

public class FoodComponent {}
