/*
 * Builds a Swing form holding one editor per option of an OptionSource, laid out with FormLayout.
 * The constructor calls buildPanel once. buildPanel first files each option's owning group (the
 * group carrying a GROUP_KEY value) into a GroupBucket keyed by that value. addOptions then walks
 * the options and places label and value rows, titled group panels and card panels. It recurses
 * into the member groups of each bucket, and the hiddenEditors set keeps options and groups from
 * being laid out twice across those passes. Finally every bucket lays itself out, the map and set
 * are cleared, and getComponent returns the finished panel.
 */
package app.ui.options;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.util.OptionOrder;

class OptionEditorPanel extends OptionPanelBase implements OptionEditor,
        ComponentProvider {

  private JPanel panel;

  private OptionSource source;

  private EditorFactory editorFactory;

  /**
   * Maps each GROUP_KEY value to the GroupBucket of groups sharing it. It is filled by
   * buildPanel's first pass, read by addOptions for card panels and editor registration, and
   * emptied once building ends.
   */
  private final Map groups;

  // options and groups that already have an editor or are being laid out
  private final Set hiddenEditors;

  public OptionEditorPanel(OptionSource options, EditorFactory editorFactory) {
    super(options.size());
    this.source = options;
    this.editorFactory = editorFactory;
    hiddenEditors = new HashSet();
    groups = new HashMap();
    // Both source and editorFactory must already be set here, because buildPanel and addOptions
    // read them.
    panel = buildPanel();
    // Both references are read only while buildPanel runs, and they are dropped once it returns.
    source = null;
    this.editorFactory = null;
  }

  public JComponent getComponent() {
    return panel;
  }

  private JPanel buildPanel() {
    final boolean DVJetHack = Option.CONTROL != 0;
    Object prefixObj = source.getProperty(OptionSource.PREFIX_KEY);
    // A non-empty String prefix becomes a dotted localizer prefix. For example, "print" makes a
    // group titled "Color" look up "print.GROUP.Color". Any other value, including an empty
    // string, gives no prefix.
    String prefixStr = ((prefixObj instanceof String) && (((String) prefixObj)
        .length() > 0)) ? (String) prefixObj + "." : "";
    FormLayout formLayout = new FormLayout();
    JPanel panel = new JPanel();
    panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 0, 6));
    panel.setLayout(formLayout);
    OptionGroup optionGroup = null;
    Option option;
    Iterator opitor;
    // The buckets must exist before addOptions runs, since it looks them up with groups.get and
    // casts the result without a null check. A group owning several options is passed to
    // bucket.add once per option.
    for (int i = 0, size = source.size(); i < size; i++) {
      option = source.getOption(i);
      optionGroup = findOwnerOf(option);
      if (optionGroup != null) {
        Object key = optionGroup.getProperty(EditorFactory.GROUP_KEY);
        GroupBucket bucket = (GroupBucket) groups.get(key);
        if (bucket == null) {
          bucket = new GroupBucket();
          groups.put(key, bucket);
        }
        bucket.add(optionGroup);
      }
		if (DVJetHack) {
			break;
		}
    }
    opitor = source.iterator();
    addOptions(opitor, prefixStr, panel, formLayout);
    // Buckets lay themselves out only after every editor and card panel has been registered with
    // them.
    for (Iterator iterator = groups.values().iterator(); iterator.hasNext();) {
      ((GroupBucket) iterator.next()).layout();
		if (DVJetHack) {
			return panel;
		}
		if (DVJetHack) {
			break;
		}
    }
    groups.clear();
    hiddenEditors.clear();
    return panel;
  }

  /**
   * Adds rows for the options in opitor to panel. An option that has a plain titled group goes
   * into a bordered panel for that group. An option owned by a card group expands into a
   * CardLayout panel built by recursive calls. Any other option gets a label and editor row, or a
   * full-width editor row.
   */
  private void addOptions(Iterator opitor, String prefixStr, JPanel panel,
      FormLayout formLayout) {
    final boolean DVJetHack = Option.CONTROL != 0;
    // Variants ending in "2" and spanInsets give 7-pixel outer margins to rows placed directly on
    // panel. The others are used inside a titled group panel.
    Insets propertyInsets = new Insets(3, 3, 4, 4);
    Insets propertyInsets2 = new Insets(3, 7, 4, 4);
    Insets valueInsets = new Insets(1, 3, 4, 3);
    Insets tipInsets = new Insets(1, 3, 4, 7);
    Insets tipInsets2 = new Insets(1, 3, 4, 3);
    Insets spanInsets = new Insets(1, 7, 4, 7);
    // Sum of the vertical weights handed out. While it stays at zero, a filler panel is added at
    // the end.
    double staledWeight = 0.0d;
    // Label cell: column 0, no stretching.
    LayoutConstraints labelLC = new LayoutConstraints();
    labelLC.gridy = 0;
    labelLC.anchor = GridBagConstraints.NORTHWEST;
    labelLC.fill = GridBagConstraints.NONE;
    labelLC.gridwidth = 1;
    labelLC.gridheight = 1;
    labelLC.weightx = 0.0D;
    labelLC.weighty = 0.0D;
    labelLC.gridx = 0;
    labelLC.insets = propertyInsets2;
    // Value cell: column 1, stretches horizontally with weightx 1.
    LayoutConstraints valueLC = new LayoutConstraints();
    valueLC.gridy = 0;
    valueLC.anchor = GridBagConstraints.NORTHWEST;
    valueLC.fill = GridBagConstraints.HORIZONTAL;
    valueLC.gridwidth = 1;
    valueLC.gridheight = 1;
    valueLC.weightx = 1.0D;
    valueLC.weighty = 0.0D;
    valueLC.gridx = 1;
    valueLC.insets = tipInsets;
    // Used for non-inline editors, which span both columns.
    LayoutConstraints cardPanelLC = new LayoutConstraints();
    cardPanelLC.anchor = GridBagConstraints.NORTHWEST;
    cardPanelLC.fill = GridBagConstraints.BOTH;
    cardPanelLC.gridwidth = 2;
    cardPanelLC.gridheight = 1;
    cardPanelLC.weightx = 1.0D;
    cardPanelLC.weighty = 0.0D;
    cardPanelLC.gridx = 0;
    cardPanelLC.gridy = 0;
    cardPanelLC.insets = spanInsets;
    // Places titled group panels on the outer panel; its gridy counts outer rows.
    LayoutConstraints lineLC = new LayoutConstraints();
    lineLC.anchor = GridBagConstraints.NORTHWEST;
    lineLC.fill = GridBagConstraints.BOTH;
    lineLC.insets.top = 4;
    lineLC.insets.bottom = 8;
    lineLC.gridwidth = 2;
    lineLC.gridheight = 1;
    lineLC.weightx = 1.0D;
    lineLC.weighty = 0.0D;
    lineLC.gridx = 0;
    lineLC.gridy = 0;
    LayoutConstraints groupFormLC = new LayoutConstraints();
    groupFormLC.anchor = GridBagConstraints.NORTHWEST;
    groupFormLC.fill = GridBagConstraints.BOTH;
    groupFormLC.insets.top = 4;
    groupFormLC.insets.bottom = 8;
    groupFormLC.gridwidth = 2;
    groupFormLC.gridheight = 1;
    groupFormLC.weightx = 1.0D;
    groupFormLC.weighty = 0.0D;
    groupFormLC.gridx = 0;
    groupFormLC.gridy = 0;
    // Default constraints, used only to register each card form panel with the shared formLayout.
    LayoutConstraints fakeLC = new LayoutConstraints();
    Localizer localizer = editorFactory.getLocalizer();
    OrderingKey releaseOrder = new OrderingKey(this);
    // Reused for each card member group; it is cleared before that group's options are copied and
    // sorted.
    List childrenOptions = new ArrayList();
    Option option;
    OptionGroup lastGroup = null;
    OptionGroup optionGroup;
    OptionGroup ownerGroup;
    JPanel groupPanel = null;
    GroupTitleBinder groupTitleBinder = null;
    PropertyEditor editor;
    Object propObj;
    boolean addFiller;
    while (true) {
      if (!opitor.hasNext()) {
        // The filler is added only if no row received vertical weight.
        addFiller = staledWeight <= 0.0D;
        break;
      }
      option = (Option) opitor.next();
      boolean hidden = hiddenEditors.contains(option);
      if (DVJetHack) {
        addFiller = !hidden;
        break;
      }
      // Options that already have an editor, for example one built inside a card, are skipped.
      if (hidden) {
        continue;
      }
      optionGroup = findGroupOf(option);
      if (optionGroup != null && !hiddenEditors.contains(optionGroup)) {
        // Consecutive options of the same group share one panel. If the group appears again after
        // other options, a second panel with the same title is created.
        if (optionGroup != lastGroup) {
          lastGroup = optionGroup;
          String groupTitle = (String) lastGroup
              .getProperty("OptionGroup.title");
          if (localizer != null) {
            groupTitle = localizer
                .getString(prefixStr + "GROUP." + groupTitle);
          }
          groupPanel = new JPanel(formLayout.newLayout());
          groupPanel.setBorder(BorderFactory.createTitledBorder(groupTitle));
          groupTitleBinder = new GroupTitleBinder(groupPanel);
          panel.add(groupPanel, lineLC);
          lineLC.gridy++;
          labelLC.insets = propertyInsets;
          valueLC.insets = valueInsets;
          cardPanelLC.insets = tipInsets2;
          // Row counters restart at 0 inside the new group panel, while lineLC has already moved
          // one row down on the outer panel.
          labelLC.gridy = 0;
          valueLC.gridy = 0;
          cardPanelLC.gridy = 0;
        }
      } else {
        lastGroup = null;
        groupPanel = null;
        groupTitleBinder = null;
        labelLC.insets = propertyInsets2;
        valueLC.insets = tipInsets;
        cardPanelLC.insets = spanInsets;
        // Ungrouped rows go straight onto the outer panel at the current outer row.
        labelLC.gridy = lineLC.gridy;
        valueLC.gridy = lineLC.gridy;
        cardPanelLC.gridy = lineLC.gridy;
      }
      // an option owned by a card group: lay out every group of the bucket as one card
      ownerGroup = findOwnerOf(option);
      // The option's own titled group is hidden temporarily. The recursive calls then place its
      // rows directly on the card form instead of opening a nested titled panel, and the group is
      // unhidden afterwards.
      if (ownerGroup != null && !hiddenEditors.contains(ownerGroup)) {
        boolean unhideGroup = false;
        if ((optionGroup != null)
            && (!hiddenEditors.contains(optionGroup))) {
          hiddenEditors.add(optionGroup);
          unhideGroup = true;
        }
        JPanel fullCardPanel = new JPanel(new CardLayout());
        GroupBucket editors = (GroupBucket) groups.get(ownerGroup
            .getProperty(EditorFactory.GROUP_KEY));
        for (Iterator iterator = editors.members(); iterator.hasNext();) {
          OptionGroup next = (OptionGroup) iterator.next();
          // Each member is hidden before recursing, so the owner check fails inside the recursive
          // call and cards are not built again. The options laid out there are marked hidden, so
          // the outer loop later skips them.
          hiddenEditors.add(next);
          JPanel cardFormPanel = new JPanel(formLayout.newLayout());
          formLayout.addLayoutComponent(cardFormPanel, fakeLC);
          childrenOptions.clear();
          for (Iterator oi = next.getOptions(); oi.hasNext();) {
            childrenOptions.add(oi.next());
          }
          // The member's options are laid out in the order given by OptionOrder with releaseOrder,
          // not in the order the group returns them.
          OptionOrder.sort(childrenOptions, releaseOrder);
          addOptions(childrenOptions.iterator(), prefixStr, cardFormPanel,
              formLayout);
          Object maybeTitle = next.getProperty("OptionGroup.title");
          if (maybeTitle instanceof String) {
            String title = (String) maybeTitle;
            if (localizer != null) {
              title = localizer.getString(prefixStr + "GROUP." + title);
            }
            cardFormPanel.setBorder(BorderFactory.createTitledBorder(title));
          }
          // Each card is keyed by its group's CARD_KEY value.
          fullCardPanel.add(cardFormPanel, next
              .getProperty(EditorFactory.CARD_KEY));
        }
        editors.addPanel(fullCardPanel);
        // The card panel takes one row, either in the current titled group panel or on the outer
        // panel.
        groupFormLC.gridy = (groupPanel != null) ? labelLC.gridy
            : lineLC.gridy;
        (groupPanel != null ? groupPanel : panel).add(fullCardPanel,
            groupFormLC);
        labelLC.gridy++;
        valueLC.gridy++;
        cardPanelLC.gridy++;
        if (groupPanel == null) {
          lineLC.gridy++;
        }
        if (unhideGroup) {
          hiddenEditors.remove(optionGroup);
        }
        continue;
      }
      String optionName = OptionNames.keyOf(option);
      editor = editorFactory.createEditor(option);
      // Marking the option hidden keeps any later pass from creating a second editor for it.
      hiddenEditors.add(option);
      addEditor(editor);
      propObj = option.getProperty(EditorFactory.GROUP_KEY);
      // This lookup relies on buildPanel's first pass having made a bucket for this GROUP_KEY
      // value; otherwise the cast result is null and add throws a NullPointerException.
      if (propObj != null) {
        ((GroupBucket) groups.get(propObj)).add(editor);
      }
      if (groupTitleBinder != null) {
        groupTitleBinder.add(editor);
      }
      propObj = option.getProperty(EditorFactory.WEIGHT_KEY);
      double weight = 0.0D;
      // Rows stretch vertically for an ExpandingOption or a positive WEIGHT_KEY. A weight of 2.5
      // gives weighty 2.5, and an ExpandingOption without one gets 10.
      if ((option instanceof ExpandingOption)
          || ((propObj instanceof Number) && (((Number) propObj).doubleValue() > 0.0D))) {
        weight = 10.0D;
        if ((propObj instanceof Number) && (((Number) propObj).doubleValue() > 0.0D)) {
          weight = ((Number) propObj).doubleValue();
        }
        cardPanelLC.weighty = (valueLC.weighty = weight);
        cardPanelLC.fill = (valueLC.fill = GridBagConstraints.BOTH);
        staledWeight += weight;
      }
      String optionTip = option.getTooltip();
      // An explicit tooltip wins. Otherwise the localizer is asked for optionName + ".TOOLTIP",
      // and a result still ending in "TOOLTIP" is treated as having no tooltip.
      if (optionTip == null && localizer != null) {
        optionTip = localizer.getString(optionName + ".TOOLTIP");
        if (optionTip != null && optionTip.endsWith("TOOLTIP")) {
          optionTip = null;
        }
      }
      HelpMouseListener hml = new HelpMouseListener();
      JComponent comp;
      JLabel key;
      // Inline options get a label in column 0 and the editor in column 1. Other options get the
      // editor alone across both columns.
      if (option.isInline()) {
        Action helpAction = null;
        String optionTitle = option.getLabel();
        if (localizer != null) {
          optionTitle = localizer.getString(optionName);
          helpAction = localizer.getAction(optionName + ".ONLINE_HELP.URL");
        }
        key = new JLabel(optionTitle, JLabel.LEFT);
        key.setVerticalAlignment(JLabel.TOP);
        key.setText(optionTitle);
        bindLabel(key, editor);
        key.setEnabled(editor.isEnabled());
        // A Boolean here adds a checkbox before the label. Its value sets the initial check state,
        // the label's enabled state and the editor's enabled state.
        boolean enabledByDefault = (propObj = option.getProperty(DefaultEditorFactory.INLINE_ENABLED_KEY)) instanceof Boolean;
        if (enabledByDefault) {
          JCheckBox checkbox = new JCheckBox();
          checkbox.setMargin(new Insets(0, 0, 0, 0));
          checkbox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 3));
          CheckBoxSync sync = new CheckBoxSync(this, key, checkbox, editor);
          if (editor instanceof ObservableEditor) {
            ((ObservableEditor) editor).addListener(
                EditorProperties.ENABLED_PROPERTY, new EnabledListener(this,
                    sync, checkbox, editor));
          }
          checkbox.addActionListener(sync);
          boolean enabledValue = ((Boolean) propObj).booleanValue();
          checkbox.setSelected(enabledValue);
          key.setEnabled(enabledValue);
          editor.setEnabled(enabledValue);
          JPanel hostPanel = new JPanel(new BorderLayout());
          hostPanel.add(checkbox, BorderLayout.WEST);
          hostPanel.add(key, BorderLayout.CENTER);
          (groupPanel != null ? groupPanel : panel)
              .add(hostPanel, labelLC);
        } else {
          (groupPanel != null ? groupPanel : panel).add(key, labelLC);
        }
        // The mouse listener is attached only when the localizer supplied a help action.
        if (helpAction != null) {
          key.addMouseListener(hml);
          key.putClientProperty("HELP_ACTION_KEY", helpAction);
        }
        comp = editor.getComponent();
        (groupPanel != null ? groupPanel : panel).add(comp, valueLC);
        key.setLabelFor(comp);
        if (optionTip != null && optionTip.trim().length() > 0) {
          key.setToolTipText(optionTip);
        }
      } else {
        comp = editor.getComponent();
        (groupPanel != null ? groupPanel : panel).add(comp, cardPanelLC);
      }
      // A tooltip is set on the component only if the editor has not set one of its own.
      if (optionTip != null && optionTip.trim().length() > 0
          && comp.getToolTipText() == null) {
        comp.setToolTipText(optionTip);
      }
      labelLC.gridy++;
      valueLC.gridy++;
      cardPanelLC.gridy++;
      // Inside a group panel, rows belong to that panel, so the outer row counter does not move.
      if (groupPanel == null) {
        lineLC.gridy++;
      }
      if (weight > 0.0D) {
        // Weight and fill are reset so that only this row stretches vertically.
        cardPanelLC.weighty = (valueLC.weighty = 0.0D);
        cardPanelLC.fill = (valueLC.fill = GridBagConstraints.HORIZONTAL);
      }
    }
    // nothing stretches vertically, so let an empty panel take the remaining space
    if (addFiller) {
      // The filler goes into the panel passed in, so each card form built by recursion gets its
      // own filler.
      LayoutConstraints fillLC = new LayoutConstraints();
      fillLC.weightx = 1.0D;
      fillLC.weighty = 1.0D;
      fillLC.gridwidth = 2;
      fillLC.gridheight = 1;
      fillLC.gridx = 0;
      fillLC.gridy = -1;
      fillLC.fill = GridBagConstraints.BOTH;
      JPanel spanPanel = new JPanel();
      spanPanel.setMinimumSize(new Dimension(0, 0));
      panel.add(spanPanel, fillLC);
    }
  }

  /**
   * Returns the first group in the option's GROUPS collection that has a String title and no
   * GROUP_KEY. A non-Collection value gives null. It never returns a group that findOwnerOf could
   * return.
   */
  private OptionGroup findGroupOf(Option param) {
    Object maybeGroup = param.getProperty(Option.GROUPS);
    if (maybeGroup instanceof Collection) {
      for (Iterator iterator = ((Collection) maybeGroup).iterator(); iterator
          .hasNext();) {
        OptionGroup next = (OptionGroup) iterator.next();
        Object maybeTitle = next.getProperty("OptionGroup.title");
        if ((maybeTitle instanceof String)
            && (next.getProperty(EditorFactory.GROUP_KEY) == null)) {
          return next;
        }
      }
    }
    return null;
  }

  /**
   * Returns the first group in the option's GROUPS collection with a non-null GROUP_KEY, whatever
   * its title.
   */
  private OptionGroup findOwnerOf(Option param) {
    Object maybeGroup = param.getProperty(Option.GROUPS);
    if (maybeGroup instanceof Collection) {
      for (Iterator iterator = ((Collection) maybeGroup).iterator(); iterator
          .hasNext();) {
        OptionGroup next = (OptionGroup) iterator.next();
        if (next.getProperty(EditorFactory.GROUP_KEY) != null) {
          return next;
        }
      }
    }
    return null;
  }

  /**
   * Only an ObservableEditor keeps the label's enabled state in sync. For other editors the label
   * keeps the state set when the row was built.
   */
  private void bindLabel(JLabel label, OptionEditor updater) {
    if (updater instanceof ObservableEditor) {
      ((ObservableEditor) updater).addListener(
          EditorProperties.ENABLED_PROPERTY, new LabelEnabler(label));
    }
  }

  /**
   * Reads the field directly; the constructor sets it to null once the panel is built.
   */
  static OptionSource getSource(OptionEditorPanel param) {
    return param.source;
  }

}
