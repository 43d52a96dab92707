// Stand-in for Minecraft 1.17's LivingEntity; plain, for the project to compile and run.
package net.minecraft.entity;

public class LivingEntity extends Entity {}
