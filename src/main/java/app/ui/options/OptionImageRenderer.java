/*
 * Shows option images in list and table cells by acting as its own Icon. Each render call picks
 * the icon from the value and stores a scaled size in iconWidth and iconHeight. It then installs
 * itself as the icon of a shared default renderer, so paintIcon later draws the stored icon at
 * that size. The stored icon and size are overwritten for every cell, so a paint uses whatever the
 * most recent render call left behind. A null value shows a blank cell in lists and the localized
 * no-image text in tables.
 */
package app.ui.options;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.net.URL;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the icon of an <code>ImageOption</code>, or a plain <code>Icon</code>,
 * scaled down to fit the cell, in lists and tables.
 */
public class OptionImageRenderer implements Icon, ListCellRenderer,
		TableCellRenderer {

	private Icon icon;
	private DefaultListCellRenderer listRenderer = new DefaultListCellRenderer();
	private DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
	private String emptyText;
	private int iconWidth;
	private int iconHeight;
	/**
	 * Ratio of original to fitted size, set only by the list path; the table path uses a local
	 * variable.
	 */
	double scale;
	/**
	 * Bounds for list cells only; table cells always fit 48 by 48.
	 */
	int maxWidth = 48;
	int maxHeight = 48;

	public OptionImageRenderer(Localizer locale, int width, int height) {
		// Without a localizer, the shared Resources instance supplies the no-image text.
		this.emptyText = locale == null?
				Resources.getInstance().getString("IMAGE_OPTION_ITEM.NO_IMAGE")
				:
				locale.getString("IMAGE_OPTION_ITEM.NO_IMAGE");
				
		this.maxWidth = width;
		this.maxHeight = height;
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {

		// The default renderer is first prepared with empty text so selection colors and focus
		// border apply; the icon is set afterwards.
		listRenderer.getListCellRendererComponent(list, "", index, isSelected,
				cellHasFocus);

		if (value == null){
			listRenderer.setIcon(null);
			listRenderer.setText(" ");
			icon = null;
			
			return listRenderer;
		}else
			icon = null;

		if (value instanceof ImageOption)
			icon = ((ImageOption) value).getIcon();
		else if (value instanceof Icon)
			icon = (Icon) value;
		else if (value instanceof URL)
			throw new IllegalArgumentException("value cannot be of type URL");

		// The longer side is fitted to its bound. With 48 by 48 bounds, 96x64 gives scale 2 and
		// 48x32, and 30x60 gives 24x48. Smaller icons are enlarged: 24x16 gives 48x32.
		if (icon != null) {
			iconWidth = icon.getIconWidth();
			iconHeight = icon.getIconHeight();
			if (iconWidth > iconHeight) {
				scale = (double) iconWidth / maxWidth;
				iconWidth = maxWidth;
				iconHeight = (int) (iconHeight / scale);
			} else {
				scale = (double) iconHeight / maxHeight;
				iconWidth = (int) (iconWidth / scale);
				iconHeight = maxHeight;
			}
			listRenderer.setIcon(this);
		} else {
			// Values that are neither an ImageOption nor an Icon, and image options without an
			// icon, render as an empty cell.
			listRenderer.setIcon(null);
			listRenderer.setText("");
		}

		return listRenderer;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {

		if (icon != null) {
			Graphics2D g2d = ((Graphics2D) g);
			AffineTransform oldTransform = g2d.getTransform();

			// original height and width of the wrapped icon
			double height = icon.getIconHeight();
			double width = icon.getIconWidth();
			// Factor from the original width to the fitted width stored by the last render call.
			double s = (double) iconWidth / width;
			if (c.getHeight() < iconHeight) {
				// shrink further so the icon fits into the component's height
				s = s * (((double) c.getHeight()) / iconHeight);
			}
			// scaled about the icon's corner, so it stays where the cell put it
			g2d.translate(x, y);
			g2d.scale(s, s);

			// shift the further shrunk icon down by half of the height it lost
			if (c.getHeight() < iconHeight) {
				// The offset is divided by s because it is applied after scaling, so it moves by
				// device pixels.
				g2d.translate(0, (iconHeight - c.getHeight()) * 0.5f / s);
			}
			icon.paintIcon(c, g2d, 0, 0);
			// restore the original transform
			g2d.setTransform(oldTransform);
		}

		return;
	}

	/**
	 * Returns the fitted size from the last render call, which the renderer uses to lay out the
	 * cell.
	 */
	public int getIconWidth() {
		return iconWidth;
	}

	public int getIconHeight() {
		return iconHeight;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		// The tooltip is cleared so the placeholder text shows no stale tip.
		if (value == null) {
			tableRenderer.setIcon(null);
			JComponent retText = (JComponent) tableRenderer
					.getTableCellRendererComponent(table, emptyText, isSelected,
							hasFocus, row, column);
			retText.setToolTipText(null);
			return retText;
		}

		icon = null;
		// The tooltip defaults to the value's string form; for an ImageOption it is the URL's
		// string form, or nothing when there is no URL.
		String tip = value.toString();

		if (value instanceof ImageOption) {
			ImageOption ei = (ImageOption) value;
			if (ei.isNoImage()) {
				tableRenderer.setIcon(null);
				JComponent retText = (JComponent) tableRenderer
						.getTableCellRendererComponent(table, emptyText,
								isSelected, hasFocus, row, column);
				retText.setToolTipText(null);
				return retText;
			}
			icon = ei.getIcon();
			URL url = ei.getUrl();
			if (url == null)
				tip = null;
			else
				tip = url.toString();
		} else if (value instanceof Icon)
			icon = (Icon) value;
		else if (value instanceof URL)
			throw new IllegalArgumentException("value cannot be of type URL");

		JComponent ret = (JComponent) tableRenderer
				.getTableCellRendererComponent(table, "", isSelected, hasFocus,
						row, column);

		if (icon != null) {
			iconWidth = icon.getIconWidth();
			iconHeight = icon.getIconHeight();

			if (iconWidth > iconHeight) {
				double scale = iconWidth / 48D;
				iconWidth = 48;
				iconHeight = (int) (iconHeight / scale);
			} else {
				double scale = iconHeight / 48D;
				iconWidth = (int) (iconWidth / scale);
				iconHeight = 48;
			}
			tableRenderer.setIcon(this);
			tableRenderer.setText("");
		} else
			tableRenderer.setIcon(null);

		ret.setToolTipText(tip);
		return ret;
	}

}
