// Stand-in for ConstraintLayout's SolverVariable (as the code names it).
package app.solver;

public class Variable {
    public final float[] weights = new float[9];
}
