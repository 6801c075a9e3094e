/*
 * Table node kind, named "table", with its rows and columns fields written and read as data.
 */
package app.graphml.io;

import app.graph.realizer.TableNodeRealizer;

public class TableSerializer extends RealizerSerializer {
  public TableSerializer() {
    super("table", TableNodeRealizer.class, new String[] {"rows", "columns"});
  }
}
