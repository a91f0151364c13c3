/*
 * A mutable line and column grid coordinate where line grows southward and column grows eastward,
 * so fromDirection and move step exactly one cell toward a heading.
 */
package pt.tecnico.sise.jp.curiosity;

public class Position {

    private int line;
    private int column;

    public Position(int line, int column) {
        this.line = line;
        this.column = column;
    }

    public int getLine() {
        return this.line;
    }

    public int getColumn() {
        return this.column;
    }

    /**
     * Builds a new Position and leaves both operands unchanged.
     */
    public Position add(Position offset) {
        return new Position(this.line + offset.getLine(), this.column + offset.getColumn());
    }

    /**
     * Returns the position obtained when receiving as argument a direction
     * Example: robotPosition.fromDirection(Direction.WEST) returns an Position with current robot position (line, column) + (0, -1) => (line, column-1)
     */
    public Position fromDirection(Direction direction) {
        if (Direction.isNorth(direction)) {
            return new Position(this.line - 1, this.column);
        } else if (Direction.isSouth(direction)) {
            return new Position(this.line + 1, this.column);
        } else if (Direction.isWest(direction)) {
            return new Position(this.line, this.column - 1);
        }

        // Any other value, EAST and also null, falls through to column + 1.
        return new Position(this.line, this.column + 1);
    }

    /**
     * Changes this object in place, so every holder of the same instance, such as State's
     * robotPosition, sees the new cell.
     */
    public void move(Direction direction) {
        Position newPosition = fromDirection(direction);
        this.line = newPosition.getLine();
        this.column = newPosition.getColumn();
    }

}
