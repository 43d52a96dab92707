/*
 * Declares the settings kept under the name "bfapi" through Config: two flags and two JSON arrays,
 * starting false or empty.
 */
package com.bb1.api;

import com.bb1.api.config.Config;
import com.bb1.api.config.Storable;
import com.google.gson.JsonArray;

public class ApiConfig extends Config {
  public ApiConfig() {
    super("bfapi");
  }

  @Storable public boolean debugMode = false;
  
  @Storable
  public JsonArray blockedProviders = new JsonArray();

  @Storable 
  public JsonArray blockedMarks = new JsonArray();

  @Storable 
  public boolean previewMode = false;
}
