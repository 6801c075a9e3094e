package app.ui.options;

/**
 * Makes the editor of each option. The keys are option and group properties: groups with the
 * same GROUP_KEY value are the cards of one panel, each named by its CARD_KEY, and an option with
 * that GROUP_KEY value picks the card by its value. A positive WEIGHT_KEY number stretches an
 * editor vertically.
 */
public interface EditorFactory {

  String GROUP_KEY = "EditorFactory.group";

  String CARD_KEY = "EditorFactory.card";

  String WEIGHT_KEY = "EditorFactory.weight";

  /** The texts of labels, tooltips and group titles, or null to use the options' own. */
  Localizer getLocalizer();

  PropertyEditor createEditor(Option option);
}
