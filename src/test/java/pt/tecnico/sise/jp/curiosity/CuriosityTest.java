/*
 * Drives Curiosity through RobotController the way the simulator's loop does, only without a
 * window. Two worlds are tested, and each run must end in SHUTDOWN with the robot intact. The
 * first run must also leave energy, use at least one station, and transmit a map equal to a full
 * exploration. The second run must move the robot to a farther station once the nearest one is
 * spent. Each action from controlRobot is applied before the next call, so the robot's map
 * position stays in step with the controller's state.
 */
package pt.tecnico.sise.jp.curiosity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import pt.tecnico.sise.jp.curiosity.core.Curiosity;

public class CuriosityTest {
    /**
     * Runs the steps as Simulator does, without the window, and returns the last action.
     */
    private static RobotAction drive(State state) {
        // This must come before any Curiosity call, since controlRobot senses and recharges
        // through whatever state the controller holds.
        RobotController.setState(state);
        Position landing = state.getRobotPosition();
        Curiosity.configLandingSite(landing.getLine(), landing.getColumn(), state.getWorld().getNumLines(),
                state.getWorld().getNumColumns());
        RobotAction action = null;
        // The loop also stops at 0 energy, so a robot that runs dry returns its last move or turn
        // and fails the SHUTDOWN check.
        while (RobotController.getEnergy() != 0 && action != RobotAction.SHUTDOWN) {
            action = Curiosity.controlRobot();
            switch (action) {
                case MOVE: RobotController.move(); break;
                case TURN_LEFT: RobotController.turnLeft(); break;
                case TURN_RIGHT: RobotController.turnRight(); break;
                // controlRobot calls RobotController.recharge itself, so only moves and turns are
                // applied here, and SHUTDOWN ends the loop.
                default: break;
            }
        }
        return action;
    }

    @Test
    public void exploresWorld05RechargingAndTransmitsItsMap() throws Exception {
        World world = World.fromFilename("world-05.map");
        State state = new State(world, new Position(1, 1), 300);
        assertEquals(RobotAction.SHUTDOWN, drive(state));
        assertFalse(state.isDestroyed());
        assertTrue(state.getEnergy() > 0);
        int rechargesLeft = 0;
        for (int[] station : new int[][] {{2, 26}, {4, 7}, {6, 1}, {8, 26}, {9, 26}}) {
            rechargesLeft += world.getEnergyObject(new Position(station[0], station[1])).getNumRechargesLeft();
        }
        // The terms follow the station order above, so any total below their sum of 30 shows that
        // at least one refill was taken.
        assertTrue(rechargesLeft < 9 + 5 + 8 + 1 + 7);

        Path result = Files.createTempFile("curiosity", ".txt");
        Curiosity.transmitState(result.toString());
        assertEquals(SimulatorTest.expectedResult("world-05.map"), Files.readAllLines(result));
        Files.delete(result);
    }

    /**
     * This stops the test if drive's loop never reaches SHUTDOWN or 0 energy.
     */
    @Test(timeout = 10000)
    public void spentStationSendsTheRobotToAnother() {
        // The '1' beside the landing cell is the nearest station; the '9' is found first.
        World world = RobotControllerTest.world(
                "XXXXXXX",
                "XXX9XXX",
                "XXX XXX",
                "XXX XXX",
                "XX1   X",
                "XXXXXXX");
        // With 40 units, the '1' gives its single refill and then refuses. controlRobot then marks
        // it spent, costsToRecharge drops it, and the robot heads for the '9', which keeps 8.
        State state = new State(world, new Position(4, 3), 40);
        assertEquals(RobotAction.SHUTDOWN, drive(state));
        assertFalse(state.isDestroyed());
        assertEquals(0, world.getEnergyObject(new Position(4, 2)).getNumRechargesLeft());
        assertEquals(8, world.getEnergyObject(new Position(1, 3)).getNumRechargesLeft());
    }
}
