// Stand-in for RxJava's Consumer (as the code names it).
package functions;

public interface Consumer {
    void accept(Object value) throws Exception;
}
