// Stand-in for Minecraft 1.17's ActionResult; plain, for the project to compile and run.
package net.minecraft.util;

/**
 * Only PASS; Minecraft's also has SUCCESS, CONSUME and FAIL.
 */
public enum ActionResult { PASS }
