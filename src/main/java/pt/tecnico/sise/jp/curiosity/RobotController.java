package pt.tecnico.sise.jp.curiosity;

public class RobotController {
    /**
     * One shared state for all methods; setState must run first or every call throws
     * NullPointerException.
     */
    private static State robotState;

    protected static State getState() {
        return robotState;
    }

    private static Position getFrontPosition() {
        return robotState.getRobotPosition().fromDirection(robotState.getDirection());
    }

    /**
     * Returns true if the robot sensed a wall in front of it.
     * Cost of operation: -1 energy.
     * Only available if robot has positive energy.
     */
    public static boolean senseWall() {
        // At zero energy this returns false without looking, the same answer as a real negative
        // reading.
        if (!robotState.hasEnergy())
            return false;

        robotState.consumeEnergy();
        return senseObjectType(ObjectType.WALL);
    }

    /**
     * Returns true if the robot sensed a space (left free in front of it).
     * Cost of operation: -1 energy.
     * Only available if robot has positive energy.
     */
    public static boolean senseSpace() {
        if (!robotState.hasEnergy())
            return false;

        robotState.consumeEnergy();
        return senseObjectType(ObjectType.SPACE);
    }

    /**
     * Returns true if the robot sensed a place where it can recharge.
     * Cost of operation: -1 energy.
     * Only available if robot has positive energy.
     */
    public static boolean senseEnergy() {
        if (!robotState.hasEnergy())
            return false;

        robotState.consumeEnergy();
        return senseObjectType(ObjectType.ENERGY);
    }

    private static boolean senseObjectType(ObjectType objectType) {
        // No bounds check: a front position outside the grid throws
        // ArrayIndexOutOfBoundsException.
        return robotState.getWorld().getObjectType(getFrontPosition()).equals(objectType);
    }

    /**
     * Returns the energy left of the robot.
     * Cost of operation: 0 energy.
     */
    public static int getEnergy() {
        return robotState.getEnergy();
    }

    /**
     * Makes the robot move one position forward with the direction it is facing.
     * Cost of operation: -1 energy.
     * Only available if robot has positive energy.
     */
    protected static void move() {
        if (!robotState.hasEnergy())
            return;

        // Energy is spent before the check, so stepping into a wall or energy cell costs 1 and
        // destroys the robot.
        robotState.consumeEnergy();
        if (senseObjectType(ObjectType.SPACE)) {
            robotState.getRobotPosition().move(robotState.getDirection());
        } else {
            // the front cell is not free, therefore, robot is destroyed
            robotState.destroyRobot();
        }
    }

    /**
     * Makes the robot turn left (pointing to the left).
     * Cost of operation: -1 energy, plus the energy consumed by State.turnLeft.
     * Only available if robot has positive energy.
     */
    protected static void turnLeft() {
        if (!robotState.hasEnergy())
            return;

        // With State.turnLeft this spends 2 per turn, e.g. 300 becomes 298; with exactly 1 left,
        // this spends it and the direction stays unchanged.
        robotState.consumeEnergy();
        robotState.turnLeft();
    }

    /**
     * Makes the robot turn right (pointing to the right).
     * Cost of operation: -1 energy, plus the energy consumed by State.turnRight.
     * Only available if robot has positive energy.
     */
    protected static void turnRight() {
        if (!robotState.hasEnergy())
            return;

        // Same as turnLeft: 2 energy per turn, and with 1 left the direction does not change.
        robotState.consumeEnergy();
        robotState.turnRight();
    }

    /**
     * Makes the robot recharge! Restores its maximum energy.
     * Only available if the robot is facing a valid place to recharge (senseEnergy);
     * otherwise the robot is destroyed.
     * Cost of operation: refill full energy.
     *
     * @return true if recharged, false otherwise
     */
    public static boolean recharge() {
        // No energy check here, so recharging works even at 0 energy and costs nothing.
        if (senseObjectType(ObjectType.ENERGY)) {
            Position p = getFrontPosition();
            EnergyObject energyObject = robotState.getWorld().getEnergyObject(p);
            // An exhausted station returns false and leaves the robot intact; only a non-energy
            // front cell destroys it.
            if (energyObject.getNumRechargesLeft() > 0) {
                robotState.rechargeEnergy();
                // The station is spent after the refill, e.g. a '2' cell allows exactly two
                // recharges.
                energyObject.consumeEnergy();
                return true;
            }
            return false;
        }

        robotState.destroyRobot();
        return false;
    }

    protected static void setState(State robotState) {
        RobotController.robotState = robotState;
    }
}
