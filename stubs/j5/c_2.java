// Stand-in for Play services' OnFailureListener (as the code names it).
package j5;

public interface c_2 {
    void j(Exception exception);
}
