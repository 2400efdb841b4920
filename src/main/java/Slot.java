/**
 * Data holder with a hash, a link to another Slot, a value and two volatile fields.
 */
public class Slot {
  int hash;
  int state;
  public int count;
  Slot link;
  public volatile int flags = 0;
  public volatile Object holder;
  Object value;

  Slot() {}
}
