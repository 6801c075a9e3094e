package app.ui.options;

import java.net.URL;

import javax.swing.Icon;

/** An image to choose: its icon, none for "no image", and the URL it came from, if any. */
public class ImageOption {

  private final Icon icon;

  private final URL url;

  public ImageOption(Icon icon, URL url) {
    this.icon = icon;
    this.url = url;
  }

  public Icon getIcon() {
    return icon;
  }

  public URL getUrl() {
    return url;
  }

  public boolean isNoImage() {
    return icon == null;
  }
}
