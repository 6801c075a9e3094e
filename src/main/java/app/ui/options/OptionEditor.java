package app.ui.options;

/** An editor of options: a whole panel, or a PropertyEditor for one option. */
public interface OptionEditor {
}
