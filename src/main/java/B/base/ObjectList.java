/*
 * A plain list whose append adds at the end, the same as add.
 */
package B.base;

import java.util.ArrayList;

public class ObjectList extends ArrayList {
  public void append(Object o) {
    add(o);
  }
}
