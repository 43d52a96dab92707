// Stand-in for Minecraft 1.17's Identifier: a namespace and a path, written namespace:path.
package net.minecraft.util;

import java.util.Objects;

public class Identifier {
  private final String namespace;
  private final String path;

  /** Parses namespace:path; with no colon the namespace is minecraft. */
  public Identifier(String id) {
    // For ":path" the namespace is empty here; Minecraft uses minecraft and also rejects invalid
    // characters.
    int colon = id.indexOf(':');
    this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
    this.path = id.substring(colon + 1);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Identifier && namespace.equals(((Identifier) o).namespace) && path.equals(((Identifier) o).path);
  }

  @Override
  public int hashCode() {
    return Objects.hash(namespace, path);
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
