// Stand-in for Minecraft 1.17's StackReference; plain, for the project to compile and run.
package net.minecraft.inventory;

public interface StackReference {}
