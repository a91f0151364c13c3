package pt.tecnico.sise.jp.curiosity;

/**
 * State is the robot status in the World, which encompasses the information that the robot needs to know to be able to work.
 * It has 2 classes of methods:
 *  - class of methods of the state itself (that does not consume energy)
 *  - class of methods of the operations of the robot, consumes energy to execute and can only be done if the robot has registered positive energy.
 */
public class State {
    //essentially read-only (using getter), never change
    private World world;

    //changed by class methods
    private Position robotPosition;
    private Direction direction;
    private int energy;
    private boolean destroyed;

    //used to recharge robot
    private int initialEnergy;

    /**
     * The Position is kept by reference, not copied, and later mutated in place by move.
     */
    public State(World world, Position initialPosition, int initialEnergy) {
        this.world = world;
        this.robotPosition = initialPosition;
        this.direction = Direction.NORTH;
        this.energy = initialEnergy;
        this.initialEnergy = initialEnergy;
        this.destroyed = false;
    }

    public World getWorld() {
        return this.world;
    }

    public Position getRobotPosition() {
        return this.robotPosition;
    }

    public Direction getDirection() {
        return this.direction;
    }

    public int getEnergy() {
        return this.energy;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    public void destroyRobot() {
        this.destroyed = true;
    }

    public boolean hasEnergy() {
        // Strictly positive; consumeEnergy has no floor, so every guard depends on this check.
        return this.energy > 0;
    }

    // consumes 1 energy
    public void turnLeft() {
        // A destroyed robot cannot turn, even though the caller has already spent its energy.
        if (!this.hasEnergy() || this.isDestroyed())
            return;

        this.consumeEnergy();

        // Counter-clockwise: NORTH, WEST, SOUTH, EAST, then back to NORTH.
        switch (this.direction) {
            case NORTH:
                this.direction = Direction.WEST;
                break;
            case WEST:
                this.direction = Direction.SOUTH;
                break;
            case SOUTH:
                this.direction = Direction.EAST;
                break;
            case EAST:
                this.direction = Direction.NORTH;
                break;
        }
    }

    // consumes 1 energy
    public void turnRight() {
        if (!this.hasEnergy() || this.isDestroyed())
            return;

        this.consumeEnergy();

        // Clockwise: NORTH, EAST, SOUTH, WEST, then back to NORTH.
        switch (this.direction) {
            case NORTH:
                this.direction = Direction.EAST;
                break;
            case WEST:
                this.direction = Direction.NORTH;
                break;
            case SOUTH:
                this.direction = Direction.WEST;
                break;
            case EAST:
                this.direction = Direction.SOUTH;
                break;
        }
    }

    public void consumeEnergy() {
        this.energy--;
    }

    public void rechargeEnergy() {
        // Replaces the level rather than adding to it, e.g. 12 left becomes 300.
        this.energy = initialEnergy;
    }
}
