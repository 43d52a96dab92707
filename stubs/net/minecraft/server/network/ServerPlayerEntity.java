// Stand-in for Minecraft 1.17's ServerPlayerEntity; plain, for the project to compile and run.
package net.minecraft.server.network;

public class ServerPlayerEntity extends net.minecraft.entity.player.PlayerEntity {}
