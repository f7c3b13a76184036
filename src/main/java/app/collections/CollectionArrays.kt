/*
 * Copies a collection's elements into an array, either a fresh one or one the caller supplies, and
 * copes with an iterator that yields more or fewer elements than size reported. Both methods size
 * the array from size, grow it by about half when the iterator outruns it, and trim to the number
 * of elements actually read.
 */
package app.collections

internal object CollectionArrays {
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @Suppress("UNCHECKED_CAST")
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY

        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY

        var result = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            result[index++] = iterator.next()

            if (index >= result.size) {
                if (!iterator.hasNext()) return result

                // Grows by roughly 1.5x, e.g. index 10 gives 31 ushr 1 = 15. If the multiplication
                // overflows so the new size is no larger, the size jumps to the cap, and a full
                // cap throws OutOfMemoryError.
                val newSize = (index * 3 + 1).ushr(1)
                val resized = if (newSize > index) newSize else {
                    if (index >= 2147483645) throw OutOfMemoryError()
                    2147483645
                }
                result = result.copyOf(resized)
                continue
            }

            if (!iterator.hasNext()) {
                // Trims the array when the iterator yields fewer elements than size promised.
                result = result.copyOf(index)
                break
            }
        }

        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // As in the usual toArray(T[]) contract, a null right after the last element marks the
            // end; with no elements, that null goes in slot 0.
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        var result = if (size <= array.size) array else {
            // An array that is too small is replaced by a new one of the same component type,
            // sized to the collection.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }

        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) return result

                val newSize = (index * 3 + 1).ushr(1)
                val resized = if (newSize > index) newSize else {
                    if (index >= 2147483645) throw OutOfMemoryError()
                    2147483645
                }
                result = result.copyOf(resized)
                continue
            }

            if (!iterator.hasNext()) {
                // When the caller's array had room, it is returned itself with a null terminator
                // written after the last element, and it is never trimmed.
                if (result === array) {
                    array[index] = null
                    break
                }

                result = result.copyOf(index)
                break
            }
        }

        return result
    }
}
