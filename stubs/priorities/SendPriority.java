// Stand-in for the transport runtime's Priority (as the code names it).
package priorities;

public enum SendPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
