// Stand-in for Guava's ObjectArrays.checkElementsNotNull (as the code names it).
package checks;

public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static Object[] requireNonNullElements(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
