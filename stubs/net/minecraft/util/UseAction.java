// Stand-in for Minecraft 1.17's UseAction; plain, for the project to compile and run.
package net.minecraft.util;

public enum UseAction {}
