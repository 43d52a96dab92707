// Stand-in for Minecraft 1.17's Style: italic and colour.
package net.minecraft.text;

import net.minecraft.util.Formatting;

public class Style {
  public static final Style EMPTY = new Style(null, null);

  /**
   * Minecraft's bold, underline and font settings are absent here.
   */
  final Boolean italic;
  final Formatting color;

  private Style(Boolean italic, Formatting color) {
    this.italic = italic;
    this.color = color;
  }

  public Style withItalic(Boolean italic) {
    return new Style(italic, color);
  }

  public Style withColor(Formatting color) {
    return new Style(italic, color);
  }
}
