// Stand-in for Minecraft 1.17's EquipmentSlot; plain, for the project to compile and run.
package net.minecraft.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
