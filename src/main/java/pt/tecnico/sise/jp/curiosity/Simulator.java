/*
 * Runs one simulation: loads the chosen map, places the robot on a random space cell facing north
 * with 300 energy, and installs that State in RobotController's static slot. On each tick it
 * refreshes the view, asks Curiosity.controlRobot for an action, applies it through
 * RobotController, then sleeps. The loop stops at zero energy or on SHUTDOWN, and then
 * Curiosity.transmitState writes result.txt.
 */
package pt.tecnico.sise.jp.curiosity;

import pt.tecnico.sise.jp.curiosity.core.Curiosity;
import pt.tecnico.sise.jp.curiosity.ui.RobotStateView;

public class Simulator {
    public enum Map {
        WORLD01("world-01.map"),
        WORLD02("world-02.map"),
        WORLD03("world-03.map"),
        WORLD04("world-04.map"),
        WORLD05("world-05.map");

        private String filename;
        Map(String filename) {
            this.filename = filename;
        }

        public String getFilename() {
            return this.filename;
        }
    }

    public enum Speed {
        // in milliseconds
        SLOW(500), NORMAL(250), FAST(100);

        private int speed;
        Speed(int speed) {
            this.speed = speed;
        }

        public int getSpeed() {
            return speed;
        }
    }

    /**
     * Optional arguments: a Map name (default WORLD01) and a Speed name (default NORMAL).
     */
    public static void main(String[] args) {
        // valueOf needs the exact constant name, such as WORLD03; any other text throws
        // IllegalArgumentException before run starts.
        Map map = args.length > 0 ? Map.valueOf(args[0]) : Map.WORLD01;
        Speed speed = args.length > 1 ? Speed.valueOf(args[1]) : Speed.NORMAL;
        run(map, speed);
    }

    public static void run(Map map, Speed speed) {
        try {
            RobotStateView rsv = new RobotStateView();

            // setup the world and initial robot state
            World world = World.fromFilename(map.getFilename());
            Position landingPosition = world.getRandomLandingPosition();
            State s = new State(world, landingPosition, 300);
            // This must come before the loop because every RobotController call reads this static
            // state.
            RobotController.setState(s);

            // SIMULATION MAIN LOOP //
            Curiosity.configLandingSite(landingPosition.getLine(), landingPosition.getColumn(),
                world.getNumLines(), world.getNumColumns());
            boolean shutdownRobot = false;
            // A move costs 1 energy and a turn usually costs 2 (1 in RobotController and 1 in
            // State), so the energy runs down to zero.
            while (RobotController.getEnergy() != 0) {

                // update ui
                rsv.loadState(RobotController.getState());
                
                // checks next action from Curiosity.controlRobot(),
                // executes it and gathers all necessary data from the simulation
                RobotAction action = Curiosity.controlRobot();
                switch (action) {
                    case MOVE: RobotController.move(); break;
                    case TURN_LEFT: RobotController.turnLeft(); break;
                    case TURN_RIGHT:  RobotController.turnRight(); break;
                    // This sets a flag instead of breaking, because a break here would only leave
                    // the switch.
                    case SHUTDOWN: shutdownRobot = true; break;
                    default: break;
                }

                if (shutdownRobot) {
                    break;
                }
                Thread.sleep(speed.getSpeed());
            }
            Curiosity.transmitState("result.txt");
            
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("ERROR: Could not initiate simulator");
        }
    }

}
