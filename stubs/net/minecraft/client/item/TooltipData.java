// Stand-in for Minecraft 1.17's TooltipData; plain, for the project to compile and run.
package net.minecraft.client.item;

public interface TooltipData {}
