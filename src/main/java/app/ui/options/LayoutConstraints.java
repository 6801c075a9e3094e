/*
 * GridBagConstraints under this package's own name, adding nothing.
 */
package app.ui.options;

import java.awt.GridBagConstraints;

class LayoutConstraints extends GridBagConstraints {
}
