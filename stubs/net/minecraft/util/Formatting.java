// Stand-in for Minecraft 1.17's Formatting: the colours that the project uses.
package net.minecraft.util;

import java.util.Locale;

public enum Formatting {
  GRAY, RED;

  public String getName() {
    return name().toLowerCase(Locale.ROOT);
  }
}
