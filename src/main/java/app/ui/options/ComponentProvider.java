/*
 * Supplies one Swing component that the implementer builds and owns.
 */
package app.ui.options;

import javax.swing.JComponent;

public interface ComponentProvider {

  JComponent getComponent();
}
