// Stand-in for Minecraft 1.17's EnchantmentTarget; plain, for the project to compile and run.
package net.minecraft.enchantment;

public enum EnchantmentTarget { BREAKABLE }
