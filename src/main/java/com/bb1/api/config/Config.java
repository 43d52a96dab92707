/*
 * Base for configs kept as JSON files: a subclass declares public fields marked Storable, and
 * load() copies matching keys from config/<name>.json into them and then rewrites the whole file
 * from the fields' current values. Fields are found with getFields(), so only public ones,
 * inherited ones included, take part. A key in the file with no matching field is not written
 * back, so it is dropped on the rewrite.
 */
package com.bb1.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A config stored as config/&lt;name&gt;.json; its {@link Storable} fields are the keys.
 */
public abstract class Config {
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

  private final String name;

  public Config(String name) {
    this.name = name;
  }

  /**
   * Reads the file into the storable fields when it exists, then writes it back with all of them,
   * so missing keys get their defaults.
   */
  public void load() {
    // The path is relative to the working directory, so the file lands in ./config under wherever
    // the process was started.
    final Path path = Paths.get("config", this.name + ".json");
    try {
      if (Files.exists(path)) {
        final JsonObject stored;
        try (Reader reader = Files.newBufferedReader(path)) {
          stored = GSON.fromJson(reader, JsonObject.class);
        }
        for (Field field : getClass().getFields()) {
          if (field.isAnnotationPresent(Storable.class) && stored.has(field.getName())) {
            // Parsing with the field's generic type keeps type arguments, so a List<String> field
            // is filled with strings; a value of the wrong shape throws a Gson exception that the
            // catches below do not handle.
            field.set(this, GSON.fromJson(stored.get(field.getName()), field.getGenericType()));
          }
        }
      }
      final JsonObject json = new JsonObject();
      for (Field field : getClass().getFields()) {
        if (field.isAnnotationPresent(Storable.class)) {
          json.add(field.getName(), GSON.toJsonTree(field.get(this), field.getGenericType()));
        }
      }
      // Creates config/ on first run; without it newBufferedWriter would fail because the parent
      // directory is missing.
      Files.createDirectories(path.getParent());
      try (Writer writer = Files.newBufferedWriter(path)) {
        GSON.toJson(json, writer);
      }
    } catch (IOException e) {
      // Wrapped unchecked so callers such as onInitialize need no throws clause.
      throw new UncheckedIOException("Could not load the config " + this.name, e);
    } catch (IllegalAccessException e) {
      // Reached when a public field cannot be set, for example because it is final.
      throw new IllegalStateException("A storable field of the config " + this.name + " is not accessible", e);
    }
  }
}
