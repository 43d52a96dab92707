// Stand-in for Minecraft 1.17's BlockPos; plain, for the project to compile and run.
package net.minecraft.util.math;

public class BlockPos {}
