// Stand-in for Play services Tasks' OnFailureListener (as the code names it).
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
