package cards;

import java.util.HashMap;
import java.util.Map;

public enum Direction {
    NORTH(0), EAST(1), SOUTH(2), WEST(3);

    /**
     * Indexed by the constructor value, which matches the ordinal.
     */
    private final String[] directionStrings = {"N", "E", "S", "W"};
    private final int direction;
    private static final Map<String,Direction> stringToDirection = new HashMap<String,Direction>();

    static {
        // Keys are the one-letter toString forms, so fromString accepts only "N", "E", "S" or "W",
        // case-sensitive.
        for (Direction direction : values()) {
            stringToDirection.put(direction.toString(), direction);
        }
    }

    private Direction(int direction) {
        this.direction = direction;
    }

    public boolean isEastWest() {
        return this == Direction.EAST || this == Direction.WEST;
    }

    public boolean isNorthSouth() {
        return this == Direction.NORTH || this == Direction.SOUTH;
    }

    /**
     * Checks whether the given direction is on the same team as the current one.
     * Ex: Direction.NORTH.isUs(Direction.SOUTH) -> true
     *
     * @return  true if direction is same team as the current one, otherwise false.
     */
    public boolean isUs(Direction direction) {
        // Partners sit two seats apart: NORTH(0)+SOUTH(2)=2 is even, while NORTH(0)+EAST(1)=1 is
        // odd.
        return (direction.ordinal() + ordinal()) % 2 == 0;
    }

    /**
     * Checks whether the given direction is on the opposite team.
     * Ex: Direction.NORTH.isThem(Direction.SOUTH) -> false
     *
     * @return true if direction is not same team as the current one, otherwise false.
     */
    public boolean isThem(Direction direction) {
        return !isUs(direction);
    }

    /**
     * Gets the direction for its one-letter string, or null if there is none.
     */
    public static Direction fromString(String direction) {
        return stringToDirection.get(direction);
    }

    @Override
    public String toString() {
        return directionStrings[direction];
    }

    public static Direction get(int i)
    {
        // Throws ArrayIndexOutOfBoundsException outside 0 to 3.
        return Direction.values()[i];
    }
}
