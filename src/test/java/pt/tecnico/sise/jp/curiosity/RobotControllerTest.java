/*
 * Builds worlds from map strings and checks, on one State set through setState, what each
 * RobotController call costs and when it fails. Senses, turns and moves are checked, as are a
 * refill, a spent station, a move into a wall, a recharge facing no station, and a sense at 0
 * energy.
 */
package pt.tecnico.sise.jp.curiosity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RobotControllerTest {
    /**
     * A world from its map lines, read as World.fromFilename reads a file.
     */
    static World world(String... lines) {
        // The column count comes from the first string, and each character becomes an object
        // through ObjectFactory.create.
        World world = new World(lines.length, lines[0].length());
        for (int line = 0; line < lines.length; line++) {
            for (int column = 0; column < lines[line].length(); column++) {
                world.putObject(line, column, ObjectFactory.create(lines[line].charAt(column)));
            }
        }
        return world;
    }

    @Test
    public void callsTakeTheirEnergyAndBadMovesDestroyTheRobot() {
        World world = world("XXXX", "X1 X", "X  X", "XXXX");
        State state = new State(world, new Position(2, 2), 10);
        RobotController.setState(state);

        // Sensing takes 1 each, turning 2, moving 1.
        assertTrue(RobotController.senseSpace());
        assertFalse(RobotController.senseWall());
        assertFalse(RobotController.senseEnergy());
        // Three senses at 1 each take 10 down to 7.
        assertEquals(7, RobotController.getEnergy());
        RobotController.turnLeft();
        RobotController.move();
        RobotController.turnRight();
        // Landing at (2, 2) facing north, the robot turns west (2), moves to (2, 1) (1) and turns
        // back north (2), so 7 becomes 2 and it faces the '1'.
        assertEquals(2, RobotController.getEnergy());
        assertEquals(Direction.NORTH, state.getDirection());
        assertEquals(1, state.getRobotPosition().getColumn());

        // Facing the '1': one refill, then the spent station answers false and the robot stays.
        assertTrue(RobotController.recharge());
        assertEquals(10, RobotController.getEnergy());
        assertFalse(RobotController.recharge());
        assertFalse(state.isDestroyed());

        RobotController.turnLeft();
        RobotController.move();
        // Turning west costs 2, from 10 to 8, and the move into the wall at column 0 costs 1 more,
        // leaving 7 while the robot stays in column 1.
        assertTrue(state.isDestroyed());
        assertEquals(7, RobotController.getEnergy());
        assertEquals(1, state.getRobotPosition().getColumn());

        state = new State(world, new Position(2, 2), 10);
        RobotController.setState(state);
        // Here the robot faces the free cell at (1, 2), so the recharge finds no station.
        assertFalse(RobotController.recharge());
        assertTrue(state.isDestroyed());

        RobotController.setState(new State(world, new Position(2, 2), 0));
        assertFalse(RobotController.senseSpace());
        assertEquals(0, RobotController.getEnergy());
    }
}
