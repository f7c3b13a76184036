// Stand-in for firebase-encoders' FieldDescriptor.Builder (as the code names it).
package app.shared;

public final class DescriptorBuilder {
    public final String name;

    public DescriptorBuilder(String name, int kind) {
        this.name = name;
    }
}
