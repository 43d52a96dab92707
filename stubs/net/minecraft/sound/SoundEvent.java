// Stand-in for Minecraft 1.17's SoundEvent; plain, for the project to compile and run.
package net.minecraft.sound;

public class SoundEvent {}
