package app.ui.options;

import java.awt.GridBagLayout;
import java.awt.LayoutManager;

/** The layout of the form panels: a GridBagLayout, which copies the constraints it is given. */
class FormLayout extends GridBagLayout {

  /** The layout of a sub-panel of the form. */
  LayoutManager newLayout() {
    return new FormLayout();
  }
}
