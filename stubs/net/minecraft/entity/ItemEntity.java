// Stand-in for Minecraft 1.17's ItemEntity; plain, for the project to compile and run.
package net.minecraft.entity;

public class ItemEntity extends Entity {}
