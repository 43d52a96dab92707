// Stand-in for Minecraft 1.17's Hand; plain, for the project to compile and run.
package net.minecraft.util;

public enum Hand { MAIN_HAND, OFF_HAND }
