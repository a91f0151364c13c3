/*
 * Four compass headings for the robot, with static tests that return false for null;
 * Position.fromDirection uses them to choose a one-cell offset.
 */
package pt.tecnico.sise.jp.curiosity;

public enum Direction {
    NORTH, SOUTH, WEST, EAST;

    public static boolean isNorth(Direction direction) {
        return Direction.NORTH.equals(direction);
    }

    public static boolean isSouth(Direction direction) {
        return Direction.SOUTH.equals(direction);
    }

    public static boolean isWest(Direction direction) {
        return Direction.WEST.equals(direction);
    }

    public static boolean isEast(Direction direction) {
        return Direction.EAST.equals(direction);
    }
}
