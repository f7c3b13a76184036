/*
 * Splits players into two partnerships by seat parity: even seat indices are north-south and odd
 * ones east-west.
 */
package cards;

public enum Team {
    NORTH_SOUTH, EAST_WEST;

    public boolean isNorthSouth() {
        return this == NORTH_SOUTH;
    }

    public boolean isEastWest() {
        return this == EAST_WEST;
    }

    public int getIndex() {
        return this == NORTH_SOUTH ? 0 : 1;
    }

    /**
     * Java's remainder keeps the sign, so a negative odd index gives -1 and also counts as
     * east-west.
     */
    public static Team getTeam(int playerIndex) {
        return playerIndex % 2 == 0 ? Team.NORTH_SOUTH : Team.EAST_WEST;
    }

    /**
     * @param d the direction
     */
    public static Team getTeam(Direction d) {
        // Direction ordinals 0 to 3 put NORTH and SOUTH on the even side.
        return getTeam(d.ordinal());
    }

    public static boolean isEastWest(int playerIndex)
    {
        return getTeam(playerIndex) == Team.EAST_WEST;
    }

    public static boolean isNorthSouth(int playerIndex)
    {
        return getTeam(playerIndex) == Team.NORTH_SOUTH;
    }

    /**
     * @return true if direction corresponds to north/south team
     */
    public static boolean isNorthSouth(Direction d)
    {
        return getTeam(d) == Team.NORTH_SOUTH;
    }

    /**
     * @return true if direction corresponds to east/west team
     */
    public static boolean isEastWest(Direction d)
    {
        return getTeam(d) == Team.EAST_WEST;
    }
}
