// Stand-in for Minecraft 1.17's TypedActionResult: a result and a value.
package net.minecraft.util;

/**
 * Lacks Minecraft's getValue and its other result factories.
 */
public class TypedActionResult<T> {
  private final ActionResult result;
  private final T value;

  private TypedActionResult(ActionResult result, T value) {
    this.result = result;
    this.value = value;
  }

  public static <T> TypedActionResult<T> pass(T value) {
    return new TypedActionResult<>(ActionResult.PASS, value);
  }

  public ActionResult getResult() {
    return result;
  }
}
