// Stand-in host, doing Fabric Loader's and Mixin's part: launch() reads every fabric.mod.json on
// the class path, keeps the @ModifyVariable handlers of the mixins that its mixin configs list,
// then calls each main entrypoint's onInitialize(). As Mixin does, it refuses an INVOKE injection
// point with no target. The game's methods run the handlers kept for their own method string
// through modifyVariable.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.item.Items;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

public final class StandInHost {
  private record Handler(Object mixin, Method method) {}

  private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

  private StandInHost() {
  }

  public static void launch() throws Exception {
    // The game logs at info level and fills its registries before any mod starts.
    Configurator.setRootLevel(Level.INFO);
    MethodHandles.lookup().ensureInitialized(Items.class);
    ClassLoader loader = StandInHost.class.getClassLoader();
    List<JsonObject> mods = new ArrayList<>();
    for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) mods.add(read(url));
    for (JsonObject mod : mods) {
      if (!mod.has("mixins")) continue;
      for (JsonElement configName : mod.getAsJsonArray("mixins")) {
        JsonObject config = read(loader.getResource(configName.getAsString()));
        // Only the config's mixins list is read; Mixin's client and server lists are ignored in
        // this stub.
        for (JsonElement mixinName : config.getAsJsonArray("mixins")) {
          Class<?> mixinClass = Class.forName(config.get("package").getAsString() + "." + mixinName.getAsString());
          // The stub creates an instance of each mixin class and calls handlers on it, whereas
          // Mixin never instantiates mixin classes and merges their handlers into the target
          // class.
          Object mixin = mixinClass.getConstructor().newInstance();
          for (Method method : mixinClass.getDeclaredMethods()) {
            ModifyVariable modify = method.getAnnotation(ModifyVariable.class);
            if (modify == null) continue;
            if (modify.at().value().equals("INVOKE") && modify.at().target().isEmpty()) throw new IllegalStateException(method + ": an INVOKE injection point needs a target");
            for (String target : modify.method()) HANDLERS.computeIfAbsent(target, k -> new ArrayList<>()).add(new Handler(mixin, method));
          }
        }
      }
    }
    for (JsonObject mod : mods) {
      if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has("main")) continue;
      // Only main entrypoints written as plain class names are run here; Fabric Loader also runs
      // client and server entrypoints.
      for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
        ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
      }
    }
  }

  /** Runs the handlers kept for the method on the value, in their configs' order. */
  public static Object modifyVariable(String method, Object value) {
    for (Handler handler : HANDLERS.getOrDefault(method, List.of())) {
      try {
        value = handler.method().invoke(handler.mixin(), value);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException("A handler of " + method + " failed", e.getCause());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return value;
  }

  private static JsonObject read(URL url) throws Exception {
    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
      return new Gson().fromJson(reader, JsonObject.class);
    }
  }
}
