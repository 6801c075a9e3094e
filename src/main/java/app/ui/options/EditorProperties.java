/*
 * Names the enabled and value properties that observable editors report.
 */
package app.ui.options;

public interface EditorProperties {

  String ENABLED_PROPERTY = "enabled";

  String VALUE_PROPERTY = "value";
}
