/*
 * Keeps named realizer configurations and applies them to ConfigurableNodeRealizer instances; each
 * configuration is built from a map keyed by implementation class. register and unregister change
 * the name-to-configuration map, and getRealizer and getConfig read it. applyConfig and
 * applyNewConfig set a realizer's configuration and then call refreshRealizer to run the
 * initializer, update state and notify.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

//
// Lookup of named configurations for ConfigurableNodeRealizer instances.
//
// Each configuration maps the implementation types (the map keys are their
// classes) to the instances that a realizer uses once the configuration has
// been applied to it.
//
public final class RealizerRegistry
{
    /**
     * Not stored in configs, so lookups by name never return this object; only getDefaultConfig
     * does.
     */
    private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");
    Map configs = new HashMap();
    /**
     * A read-only view of the keys, so it follows later register and unregister calls without
     * being rebuilt.
     */
    Set configNames = Collections.unmodifiableSet(configs.keySet());

    private RealizerRegistry() {
    }

    public Map createMap() {
	return new HashMap();
    }

    /**
     * A second registration under the same key replaces the earlier configuration. Realizers
     * already holding the old one keep it until applyConfig is called again, which then sees a
     * different object and refreshes.
     */
    public void register(String configKey, Map configValues) {
	final RealizerConfiguration conf = createConfig(configKey, configValues);
	configs.put(configKey, conf);
    }

    //  Returns the Realizer with the given type and configName.
    public Object getRealizer(String configName, Class type) {
	// An unknown name or a type not listed below yields null, as does a listed slot that the
	// configuration's map left empty.
	final RealizerConfiguration config = (RealizerConfiguration)configs.get(configName);
	if (config != null) {
	    if (type == OB.class) return config.nodeConfigData;
	    if (type == KP.class) return config.edgeRealizer;
	    if (type == fp.class) return config.labelRealizer;
	    if (type == KJ.class) return config.portRealizer;
	    if (type == Di.class) return config.decoratorRealizer;
	    if (type == Dj.class) return config.bendRealizer;
	    if (type == NR.class) return config.nodeLabelRealizer;
	    if (type == Ox.class) return config.arrowRealizer;
	    if (type == OE.class) return config.edgeLabelRealizer;
	    if (type == Ql.class) return config.groupRealizer;
	    if (type == DK.class) return config.proxyRealizer;
	    if (type == B.K.a.U.class) return config.universalRealizer;
	    if (type == E.class) return config.edgeBinding;
	    if (type == RealizerInitializer.class) return config.initializer;
	    if (type == fv.class) return config.viewRealizer;
	    if (type == fg.class) return config.frameRealizer;
	    if (type == pw.class) return config.selectionRealizer;
	}
	return null;
    }

    RealizerConfiguration getDefaultConfig() {
	return defaultConfig;
    }

    /**
     * Returns the requested configuration.
     */
    RealizerConfiguration getConfig(String configName) {
	// Unlike getRealizer, which returns null, this treats an unknown name as an error.
	final RealizerConfiguration config = (RealizerConfiguration)configs.get(configName);
	if (config == null) {
	    throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""
		+ configName +
		"\"");
	}
	return config;
    }

    /**
     * Applies the given configuration to the given ConfigurableNodeRealizer.
     */
    public void applyConfig(ConfigurableNodeRealizer gnr, String configName) {
	RealizerConfiguration config = getConfig(configName);
	// Compares by identity, so reapplying the configuration a realizer already holds skips the
	// refresh and its listener notification.
	if (gnr.configuration != config) {
	    gnr.configuration = config;
	    refreshRealizer(gnr);
	}
    }

    /**
     * Returns a set containing all available configuration names.
     */
    public Set getConfigNames() {
	// Callers cannot modify the returned set.
	return configNames;
    }

    public void unregister(String configKey) {
	configs.remove(configKey);
    }

    static void refreshRealizer(ConfigurableNodeRealizer gnr) {
	// Order: the initializer runs first, then state is updated, then listeners are notified. A
	// null initializer is skipped.
	final RealizerInitializer initializer = gnr.configuration.initializer;
	if (initializer != null) {
	    initializer.initialize(gnr);
	}
	gnr.updateState();
	gnr.notifyChanged();
    }

    /**
     * Builds an unregistered configuration for this realizer alone, so it never appears in configs
     * or getConfigNames.
     */
    static void applyNewConfig(ConfigurableNodeRealizer gnr, String configKey, Map configValues) {
	gnr.configuration = createConfig(configKey, configValues);
	refreshRealizer(gnr);
    }

    private static RealizerConfiguration createConfig(String configKey, Map configValues) {
	final RealizerConfiguration config = new RealizerConfiguration(configKey);
	// Each slot is read by its class key. A missing key leaves the slot null, and a value of
	// another type throws ClassCastException.
	config.nodeConfigData = (OB)configValues.get(OB.class);
	config.edgeRealizer = (KP)configValues.get(KP.class);
	config.labelRealizer = (fp)configValues.get(fp.class);
	config.portRealizer = (KJ)configValues.get(KJ.class);
	config.decoratorRealizer = (Di)configValues.get(Di.class);
	config.bendRealizer = (Dj)configValues.get(Dj.class);
	config.nodeLabelRealizer = (NR)configValues.get(NR.class);
	config.arrowRealizer = (Ox)configValues.get(Ox.class);
	config.edgeLabelRealizer = (OE)configValues.get(OE.class);
	config.groupRealizer = (Ql)configValues.get(Ql.class);
	config.proxyRealizer = (DK)configValues.get(DK.class);
	config.universalRealizer = (B.K.a.U)configValues.get(B.K.a.U.class);
	config.edgeBinding = (E)configValues.get(E.class);
	config.initializer = (RealizerInitializer)configValues.get(RealizerInitializer.class);
	config.viewRealizer = (fv)configValues.get(fv.class);
	config.frameRealizer = (fg)configValues.get(fg.class);
	config.selectionRealizer = (pw)configValues.get(pw.class);
	return config;
    }

    RealizerRegistry(RegistryAccess access) {
	this();
    }
}
