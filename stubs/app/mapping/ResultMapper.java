// Stand-in for a library Function (as the code names it).
package app.mapping;

public interface ResultMapper {
    Object apply(Object value);
}
