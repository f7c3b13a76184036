// Stand-in for ConstraintLayout's solver ArrayRow (as the code names it).
package app.solver;

public class Row {
}
