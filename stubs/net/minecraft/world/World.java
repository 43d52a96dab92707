// Stand-in for Minecraft 1.17's World; plain, for the project to compile and run.
package net.minecraft.world;

public class World {}
