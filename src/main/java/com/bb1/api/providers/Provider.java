/*
 * Common contract for every provider: its name is matched against the config's blockedProviders
 * and also names its logger.
 */
package com.bb1.api.providers;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

/**
 * A provider registered with a manager.
 */
public interface Provider {

  /**
   * @return The name that the config's blockedProviders uses.
   */
  @NotNull String getProviderName();

  default Logger getProviderLogger() {
    // The logger is looked up by name on each call; Log4j returns the same logger for the same
    // name.
    return LogManager.getLogger(this.getProviderName());
  }

  /**
   * @return Whether this provider only listens and registers nothing.
   */
  default boolean justListening() {
    return false;
  }
}
