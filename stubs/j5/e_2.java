// Stand-in for Play services' OnCompleteListener (as the code names it).
package j5;

public interface e_2 {
    void a(app.tasks.PendingTask task);
}
