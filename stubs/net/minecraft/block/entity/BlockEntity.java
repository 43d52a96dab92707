// Stand-in for Minecraft 1.17's BlockEntity; plain, for the project to compile and run.
package net.minecraft.block.entity;

public class BlockEntity {}
