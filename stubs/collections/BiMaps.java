// Stand-in for Guava's HashBiMap.create (as the code names it).
package collections;

public final class BiMaps {
    private BiMaps() {
    }

    public static <K, V> BiMap<K, V> create() {
        return new BiMap<K, V>();
    }
}
