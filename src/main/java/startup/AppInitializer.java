/*
 * Finds component initializers named in manifest metadata and creates them in dependency order.
 * discoverComponents collects each metadata key whose value equals the androidx_startup string and
 * whose class implements Initializer. initializeComponent then builds each one, recursing into its
 * dependencies first. Results are cached in initializedComponents so a class is created once per
 * AppInitializer, and a shared in-progress set catches cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.lanvora.bitbuckler.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.startup.Initializer;

public final class AppInitializer {

  public static volatile AppInitializer instance;

  public static final Object lock = new Object();

  public final Context appContext;

  public final Set<Class<? extends Initializer<?>>> initializerClasses;

  /**
   * Maps each initializer class to what its create returned, filled only after that class's
   * dependencies are done.
   */
  public final Map<Class<?>, Object> initializedComponents;

  public final <T> T initializeComponent(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
    boolean isTracing = j1.a_2.a();

    Object result;
    try {
      if (isTracing) {
        Trace.beginSection(component.getSimpleName());
      }

      // A component still in the in-progress set means the chain looped back. For example, A
      // depends on B and B on A: building A adds A, recurses into B, and B's recursion finds A
      // here.
      if (initializing.contains(component)) {
        String cycleString = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(cycleString);
      }

      if (!this.initializedComponents.containsKey(component)) {
        initializing.add(component);

        try {
          // Needs an accessible no-argument constructor. Any throwable from here down, including a
          // cycle error raised in a nested call, is rethrown wrapped in StartupException.
          Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor().newInstance();

          List dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class dependency : (List<Class>) dependencies) {
              if (!this.initializedComponents.containsKey(dependency)) {
                this.initializeComponent(dependency, initializing);
              }
            }
          }

          result = initializer.create(this.appContext);
          // Leaves the in-progress set before caching, so later requests for this class hit the
          // cache instead of the cycle check.
          initializing.remove(component);
          this.initializedComponents.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable, 0);
        }
      } else {
        result = this.initializedComponents.get(component);
      }
    } finally {
      Trace.endSection();
    }
    return (T) result;
  }

  public AppInitializer(Context context) {
    appContext = context.getApplicationContext();
    initializerClasses = new HashSet<>();
    initializedComponents = new HashMap<>();
  }

  public void discoverComponents(Bundle metadata) {
    String startupProviderName = appContext.getString(R.string.androidx_startup);
    // Null metadata means nothing is discovered or created.
    if (metadata != null) {
      try {
        HashSet componentClassNames = new HashSet<>();
        for (String key : metadata.keySet()) {
          // Only keys whose value equals the startup string count; a listed class that can't be
          // loaded throws ClassNotFoundException, wrapped below.
          if (startupProviderName.equals(metadata.getString(key, (String) null))) {
            Class componentClass = Class.forName(key);
            if (Initializer.class.isAssignableFrom(componentClass)) {
              this.initializerClasses.add(componentClass);
            }
          }
        }
        // One in-progress set serves the whole pass and is empty again after each success, since
        // every component removes itself when done.
        for (Class clazz : this.initializerClasses) {
          initializeComponent(clazz, componentClassNames);
        }
      } catch (ClassNotFoundException ex) {
        throw new StartupException(ex, 0);
      }
    }
  }
}
