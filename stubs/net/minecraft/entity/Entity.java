// Stand-in for Minecraft 1.17's Entity; plain, for the project to compile and run.
package net.minecraft.entity;

public class Entity {}
