/*
 * Keeps named style bundles. register reads one implementation per known class from a map keyed by
 * class object, checks that the two required ones are present, and stores the bundle under the
 * name, replacing any earlier one. lookup fetches one implementation by name and class. install
 * assigns a bundle to a StyledGraph, runs its hook and refreshes the graph's views.
 * createDefaultMap supplies the two required entries as a starting map.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StyleRegistry {
   /**
    * Built with the default bend handler and path calculator but never put in settingsByName, so
    * lookup and install cannot reach it by name.
    */
   private final StyleSettings defaultSettings;
   Map settingsByName;
   Set names;

   private StyleRegistry() {
      this.defaultSettings = new StyleSettings("DEFAULT");
      this.defaultSettings.bendHandler = new DefaultBendHandler();
      this.defaultSettings.pathCalculator = new DefaultPathCalculator();
      this.settingsByName = new HashMap();
      // A live read-only view of the keys: it reflects later register and unregister calls, but
      // callers cannot change the registry through it.
      this.names = Collections.unmodifiableSet(this.settingsByName.keySet());
   }

   public Map createDefaultMap() {
      // A new map on each call, so callers may add entries to it without affecting other callers.
      Map d = new HashMap();
      d.put(BendHandler.class, new DefaultBendHandler());
      d.put(PathCalculator.class, new DefaultPathCalculator());
      return d;
   }

   /**
    * Map entries for classes not read below are ignored, and absent optional entries stay null; a
    * value of the wrong type fails the cast with ClassCastException. Each catch block rethrows the
    * same exception, so it reaches the caller unchanged.
    */
   public void register(String name, Map styles) {
      StyleSettings settings = new StyleSettings(name);
      try {
         settings.noImpl = (No)styles.get(No.class);
         settings.fXImpl = (fX)styles.get(fX.class);
      } catch (IllegalArgumentException e) {
         throw e;
      }

      try {
         settings.ngImpl = (Ng)styles.get(Ng.class);
         settings.sImpl = (S)styles.get(S.class);
         settings.qoImpl = (Qo)styles.get(Qo.class);
         settings.pathCalculator = (PathCalculator)styles.get(PathCalculator.class);
         settings.dmImpl = (DM)styles.get(DM.class);
         settings.fdImpl = (fd)styles.get(fd.class);
         settings.kaImpl = (KA)styles.get(KA.class);
         settings.byImpl = (By)styles.get(By.class);
         settings.bendHandler = (BendHandler)styles.get(BendHandler.class);
         settings.aOImpl = (aO)styles.get(aO.class);
         settings.kxImpl = (Kx)styles.get(Kx.class);
         settings.hook = (StyleHook)styles.get(StyleHook.class);
         settings.nnImpl = (Nn)styles.get(Nn.class);
         settings.gImpl = (G)styles.get(G.class);
      } catch (IllegalArgumentException e) {
         throw e;
      }

      try {
         // The checks run after every field is read; if one fails, nothing is stored, and any
         // bundle already registered under this name stays.
         if (settings.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      try {
         if (settings.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      // A name that already exists is overwritten, and graphs holding the old bundle keep it until
      // install runs again.
      this.settingsByName.put(name, settings);
   }

   public Object lookup(String name, Class type) {
      // Unknown names give null, and so does any class not matched below.
      StyleSettings settings = (StyleSettings)this.settingsByName.get(name);
      if (settings == null) {
         return null;
      }

      // Classes are compared by identity, so asking with an implementation class such as
      // DefaultBendHandler.class returns null rather than the bend handler.
      if (type == No.class) {
         return settings.noImpl;
      }

      if (type == fX.class) {
         return settings.fXImpl;
      }

      if (type == Ng.class) {
         return settings.ngImpl;
      }

      if (type == S.class) {
         return settings.sImpl;
      }

      if (type == Qo.class) {
         return settings.qoImpl;
      }

      if (type == PathCalculator.class) {
         return settings.pathCalculator;
      }

      if (type == DM.class) {
         return settings.dmImpl;
      }

      if (type == fd.class) {
         return settings.fdImpl;
      }

      if (type == KA.class) {
         return settings.kaImpl;
      }

      if (type == By.class) {
         return settings.byImpl;
      }

      if (type == BendHandler.class) {
         return settings.bendHandler;
      }

      if (type == aO.class) {
         return settings.aOImpl;
      }

      if (type == Kx.class) {
         return settings.kxImpl;
      }

      if (type == StyleHook.class) {
         return settings.hook;
      }

      if (type == Nn.class) {
         return settings.nnImpl;
      }

      if (type == G.class) {
         return settings.gImpl;
      }

      return null;
   }

   StyleSettings getDefaultSettings() {
      return this.defaultSettings;
   }

   // Switches the graph to the named style; unknown names are rejected.
   public void install(StyledGraph graph, String styleName) {
      StyleSettings settings = (StyleSettings)this.settingsByName.get(styleName);
      // An unknown name throws IllegalArgumentException before the graph is touched.
      if (settings == null) {
         throw new IllegalArgumentException();
      }

      // Reinstalling the bundle the graph already has returns early, so the hook and the view
      // refresh do not run again.
      if (StyledGraph.settingsOf(graph) == settings) {
         return;
      }

      StyledGraph.setSettings(graph, settings);
      // The hook runs after the new settings are set, so it sees the graph already switched.
      if (StyledGraph.settingsOf(graph).hook != null) {
         StyledGraph.settingsOf(graph).hook.apply(graph);
      }

      graph.updateViews();
      if (Realizer.controlFlag) {
         throw new IllegalArgumentException();
      }
   }

   public Set getNames() {
      return this.names;
   }

   public void unregister(String styleName) {
      // Graphs that already hold this bundle keep it; only later lookup and install calls by this
      // name stop finding it.
      this.settingsByName.remove(styleName);
   }

   StyleRegistry(RegistryAccess access) {
      // The access argument is ignored; registries start empty apart from the default settings.
      this();
   }
}
