package collections;

/** A simple integer to object map. */
public final class IntSparseMap implements Cloneable {
  /**
   * Marker value for a removed entry. get treats a slot holding it as absent, and insertAt can
   * reuse such a slot without shifting.
   */
  public static final Object DELETED = new Object();
  /** The number of key-values in this collection. */
  public int size;

  /** The keys in ascending order; only the first {@link #size} entries are in use. */
  public int[] keys;

  public Object[] values;

  public IntSparseMap() {
    // Round the initial allocation up to an allocation-friendly size.
    int bytes = 40;
    // Rounds up to the smallest (2^shift - 12) bytes that fits. 40 bytes becomes 64 - 12 = 52,
    // which gives 13 slots.
    for (int shift = 4; shift < 32; shift++) {
      int candidate = (1 << shift) - 12;
      if (bytes <= candidate) {
        bytes = candidate;
        break;
      }
    }
    int capacity = bytes / 4;
    this.keys = new int[capacity];
    this.values = new Object[capacity];
  }

  /** Adds a mapping from the specified key to the specified value, replacing the previous mapping from the specified key if there was one. */
  public final void put(int key, Object value) {
    int i = this.size;
    // A key above the last stored key can be appended and keeps the keys ascending. Any other key
    // goes through insertAt, which searches and may replace an existing mapping.
    if (i != 0 && key <= this.keys[i - 1]) this.insertAt(key, value);
    else {
      if (i >= this.keys.length) {
        // Grow to the next allocation-friendly size.
        int bytes = (i + 1) * 4;
        for (int shift = 4; shift < 32; shift++) {
          int candidate = (1 << shift) - 12;
          if (bytes <= candidate) {
            bytes = candidate;
            break;
          }
        }
        int[] arrn = new int[bytes / 4];
        Object[] arrobject = new Object[arrn.length];
        System.arraycopy(this.keys, 0, arrn, 0, this.keys.length);
        System.arraycopy(this.values, 0, arrobject, 0, this.values.length);
        this.keys = arrn;
        this.values = arrobject;
      }
      this.keys[i] = key;
      this.values[i] = value;
      this.size = i + 1;
    }
  }

  @Override
  public final IntSparseMap clone() {
    try {
      IntSparseMap intSparseMap = (IntSparseMap) super.clone();
      // The arrays are copied so the two maps can change independently. The value objects are
      // still shared.
      intSparseMap.keys = this.keys.clone();
      intSparseMap.values = this.values.clone();
      return intSparseMap;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  /** Gets the value mapped from the specified key, or {@code defaultValue} if no such mapping has been made. **/
  public final Object get(int key, Integer defaultValue) {
    Object object;
    int index = SearchUtil.binarySearchInts(this.size, key, this.keys);
    // A key whose value is DELETED reads the same as a key that was never added.
    return index < 0 || (object = this.values[index]) == DELETED ? defaultValue : object;
  }

  /** Inserts a key-value pair into the array. */
  public final void insertAt(int key, Object value) {
    int k = SearchUtil.binarySearchInts(this.size, key, this.keys);
    if (k >= 0) this.values[k] = value;
    else {
      // A negative search result holds the insertion point in complemented form.
      k = ~k;
      // The key already at k is larger than the new key, and the key at k - 1 is smaller.
      // Overwriting a DELETED slot here keeps the keys ascending.
      if (k < this.size && this.values[k] == DELETED) {
        this.keys[k] = key;
        this.values[k] = value;
        return;
      }
      if (this.size >= this.keys.length) {
        // Grow to the next allocation-friendly size.
        int bytes = (this.size + 1) * 4;
        for (int shift = 4; shift < 32; shift++) {
          int candidate = (1 << shift) - 12;
          if (bytes <= candidate) {
            bytes = candidate;
            break;
          }
        }
        int[] arrn = new int[bytes / 4];
        Object[] arrobject = new Object[arrn.length];
        System.arraycopy(this.keys, 0, arrn, 0, this.keys.length);
        System.arraycopy(this.values, 0, arrobject, 0, this.values.length);
        this.keys = arrn;
        this.values = arrobject;
      }
      // Shift the tail right by one to open slot k. This is skipped when inserting at the end.
      if (this.size - k != 0) {
        System.arraycopy(this.keys, k, this.keys, k + 1, this.size - k);
        System.arraycopy(this.values, k, this.values, k + 1, this.size - k);
      }
      this.keys[k] = key;
      this.values[k] = value;
      ++this.size;
    }
  }

  /** Returns a string containing a concise, human-readable description of this object. */
  @Override
  public final String toString() {
    if (this.size <= 0) return "{}";
    // Presizes for roughly 28 characters per entry.
    StringBuilder stringBuilder = new StringBuilder(28 * this.size);
    stringBuilder.append('{');
    for (int i = 0; i < this.size; ++i) {
      if (i > 0) stringBuilder.append(", ");
      stringBuilder.append(this.keys[i]);
      stringBuilder.append('=');
      Object object = this.values[i];
      // A map that holds itself is printed as a placeholder, so toString does not recurse without
      // end.
      if (object != this) stringBuilder.append((Object) object);
      else stringBuilder.append("(this Map)");
    }
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
}
