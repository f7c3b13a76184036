// Stand-in for Play services' OnSuccessListener (as the code names it).
package j5;

public interface d_2 {
    void g(Object result);
}
