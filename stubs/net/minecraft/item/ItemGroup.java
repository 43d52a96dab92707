// Stand-in for Minecraft 1.17's ItemGroup; plain, for the project to compile and run.
package net.minecraft.item;

public class ItemGroup {}
