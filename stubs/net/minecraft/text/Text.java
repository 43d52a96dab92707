// Stand-in for Minecraft 1.17's Text and its JSON Serializer (text, italic, color, extra).
package net.minecraft.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public interface Text {
  String asString();

  Style getStyle();

  List<Text> getSiblings();

  final class Serializer {
    private Serializer() {
    }

    public static String toJson(Text text) {
      return toTree(text).toString();
    }

    private static JsonObject toTree(Text text) {
      JsonObject json = new JsonObject();
      // Writes text first; Minecraft's serializer writes style and extra before text, so the JSON
      // key order differs.
      json.addProperty("text", text.asString());
      if (text.getStyle().italic != null) json.addProperty("italic", text.getStyle().italic);
      if (text.getStyle().color != null) json.addProperty("color", text.getStyle().color.getName());
      if (!text.getSiblings().isEmpty()) {
        JsonArray extra = new JsonArray();
        for (Text sibling : text.getSiblings()) extra.add(toTree(sibling));
        json.add("extra", extra);
      }
      return json;
    }
  }
}
