// Stand-in for Minecraft 1.17's EntityAttribute; plain, for the project to compile and run.
package net.minecraft.entity.attribute;

public class EntityAttribute {}
