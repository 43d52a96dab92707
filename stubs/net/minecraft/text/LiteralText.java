// Stand-in for Minecraft 1.17's LiteralText: a string, a style and appended texts.
package net.minecraft.text;

import java.util.ArrayList;
import java.util.List;

public class LiteralText implements Text {
  private final String string;
  private final List<Text> siblings = new ArrayList<>();
  private Style style = Style.EMPTY;

  public LiteralText(String string) {
    this.string = string;
  }

  public LiteralText setStyle(Style style) {
    this.style = style;
    return this;
  }

  public LiteralText append(Text text) {
    siblings.add(text);
    return this;
  }

  @Override
  public String asString() {
    return string;
  }

  @Override
  public Style getStyle() {
    return style;
  }

  @Override
  public List<Text> getSiblings() {
    return siblings;
  }
}
