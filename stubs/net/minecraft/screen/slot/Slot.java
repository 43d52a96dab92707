// Stand-in for Minecraft 1.17's Slot; plain, for the project to compile and run.
package net.minecraft.screen.slot;

public class Slot {}
