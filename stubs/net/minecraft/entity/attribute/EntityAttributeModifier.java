// Stand-in for Minecraft 1.17's EntityAttributeModifier; plain, for the project to compile and run.
package net.minecraft.entity.attribute;

public class EntityAttributeModifier {}
