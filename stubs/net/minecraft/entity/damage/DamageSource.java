// Stand-in for Minecraft 1.17's DamageSource; plain, for the project to compile and run.
package net.minecraft.entity.damage;

public class DamageSource {}
