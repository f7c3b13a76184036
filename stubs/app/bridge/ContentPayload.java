// Stand-in for AndroidX InputContentInfoCompat (as the code names it): the wrapped content source.
package app.bridge;

public final class ContentPayload {
    public final int kind;
    public final Object value;

    public ContentPayload(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
