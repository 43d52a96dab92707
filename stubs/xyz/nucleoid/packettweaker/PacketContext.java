// Stand-in for packet-tweaker's PacketContext; the stand-in host writes for no connection, so
// there is no target player.
package xyz.nucleoid.packettweaker;

import net.minecraft.server.network.ServerPlayerEntity;

public final class PacketContext {
  private static final PacketContext CONTEXT = new PacketContext();

  public static PacketContext get() {
    return CONTEXT;
  }

  public ServerPlayerEntity getTarget() {
    return null;
  }
}
