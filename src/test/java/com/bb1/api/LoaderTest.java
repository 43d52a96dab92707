/*
 * Checks the start-up path end to end. A config file written before launch must be read into
 * Loader.CONFIG and rewritten with every storable key. Its blockedProviders must keep the
 * synthetic block provider out of SyntheticManager, while the mark and enchantment managers each
 * keep one provider.
 */
package com.bb1.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bb1.api.enchantments.EnchantmentManager;
import com.bb1.api.nbt.mark.NbtMarkManager;
import com.bb1.api.providers.Provider;
import com.bb1.api.synthesis.SyntheticManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import net.fabricmc.loader.StandInHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoaderTest {
  private static final Path FILE = Paths.get("config", "bfapi.json");

  @BeforeAll
  static void start() throws Exception {
    Files.createDirectories(FILE.getParent());
    // Only two keys are given, so the rewrite must add blockedMarks and previewMode with their
    // defaults, as the assertions check.
    Files.writeString(FILE, "{\"debugMode\": true, \"blockedProviders\": [\"BFAPISyntheticBlockProvider\"]}");
    // launch runs the main entrypoints found in fabric.mod.json files; the test relies on Loader
    // being one of them.
    StandInHost.launch();
  }

  @Test
  void startReadsTheConfigAndLeavesBlockedProvidersOut() throws Exception {
    assertTrue(Loader.CONFIG.debugMode);
    JsonObject written = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    // Compared as JSON text, so the entry must survive the read and the write as a one-element
    // string array.
    assertEquals("[\"BFAPISyntheticBlockProvider\"]", written.get("blockedProviders").toString());
    assertEquals("[]", written.get("blockedMarks").toString());
    assertEquals(false, written.get("previewMode").getAsBoolean());
    // Only the item provider remains, because registerProvider dropped the blocked block provider.
    assertEquals("[BFAPISyntheticItemProvider]",
        SyntheticManager.getInstance().getProviders().stream().map(Provider::getProviderName).collect(Collectors.toList()).toString());
    // These counts hold only for the first launch in a JVM: the managers are static singletons,
    // and each launch creates and registers the providers again.
    assertEquals(1, NbtMarkManager.getInstance().getProviders().size());
    assertEquals(1, EnchantmentManager.getInstance().getProviders().size());

    // A missing file is written with the defaults.
    Files.delete(FILE);
    // A fresh ApiConfig finds no file, skips the read and writes every field's default.
    // Loader.CONFIG keeps debugMode true. JsonObject equality ignores key order.
    new ApiConfig().load();
    assertEquals(JsonParser.parseString("{\"debugMode\":false,\"blockedProviders\":[],\"blockedMarks\":[],\"previewMode\":false}"),
        JsonParser.parseString(Files.readString(FILE)));
  }
}
