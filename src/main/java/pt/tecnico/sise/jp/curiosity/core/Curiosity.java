package pt.tecnico.sise.jp.curiosity.core;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

import pt.tecnico.sise.jp.curiosity.Direction;
import pt.tecnico.sise.jp.curiosity.Position;
import pt.tecnico.sise.jp.curiosity.RobotAction;
import pt.tecnico.sise.jp.curiosity.RobotController;

/**
 * The robot's own control. It knows the world only through RobotController's public calls and the
 * map it keeps: '?' unknown, ' ' free, 'X' wall, 'E' energy.
 * <p>
 * A state is a free cell and a direction, numbered (line * numColumns + column) * 4 + ordinal.
 */
public class Curiosity {
    private static final char UNKNOWN = '?';
    private static final char SPACE = ' ';
    private static final char WALL = 'X';
    private static final char ENERGY = 'E';

    // Every step is budgeted as a turn, the dearest action, plus the three senses where it ends
    // facing an unknown cell.
    private static final int STEP_COST = 2;
    private static final int SENSE_COST = 3;
    private static final int UNREACHABLE = Integer.MAX_VALUE;

    private static final RobotAction[] STEPS = {RobotAction.MOVE, RobotAction.TURN_LEFT, RobotAction.TURN_RIGHT};
    // Indexed by ordinal (NORTH, SOUTH, WEST, EAST); the turns are those of State.
    private static final Direction[] LEFT_OF = {Direction.WEST, Direction.EAST, Direction.SOUTH, Direction.NORTH};
    private static final Direction[] RIGHT_OF = {Direction.EAST, Direction.WEST, Direction.NORTH, Direction.SOUTH};
    private static final Direction[] BEHIND = {Direction.SOUTH, Direction.NORTH, Direction.EAST, Direction.WEST};

    private static char[][] map;
    // Stations that refused a recharge; they stay 'E' on the map.
    private static boolean[][] spentStations;
    private static Position position;
    private static Direction direction;

    public static void configLandingSite(int line, int column, int numLines, int numColumns) {
        map = new char[numLines][numColumns];
        for (char[] row : map) {
            Arrays.fill(row, UNKNOWN);
        }
        map[line][column] = SPACE;
        spentStations = new boolean[numLines][numColumns];
        position = new Position(line, column);
        // State lands every robot facing north.
        direction = Direction.NORTH;
    }

    public static RobotAction controlRobot() {
        Position front = position.fromDirection(direction);
        if (cell(front) == UNKNOWN) {
            // Each mark only from a sensor that answered true; at 0 energy all answer false.
            map[front.getLine()][front.getColumn()] = RobotController.senseWall() ? WALL
                    : RobotController.senseSpace() ? SPACE
                    : RobotController.senseEnergy() ? ENERGY : UNKNOWN;
        }

        RobotAction action = nextAction(search(goals(UNKNOWN, -1)));
        if (action == null) {
            return RobotAction.SHUTDOWN;
        }

        // Recharge only when, after this step, the energy would no longer bring the robot to face a
        // station with the reserve that costsToRecharge keeps.
        int here = index(position, direction);
        int[] toEnergy = costsToRecharge();
        while (toEnergy[here] != UNREACHABLE && !affords(after(here, action), toEnergy)) {
            RobotAction toStation = nextAction(toEnergy);
            if (toStation != null) {
                action = toStation;
                break;
            }
            // Facing the station: a false answer means it is spent.
            if (RobotController.recharge()) {
                break;
            }
            spentStations[front.getLine()][front.getColumn()] = true;
            toEnergy = costsToRecharge();
        }

        int next = after(here, action);
        position = positionOf(next);
        direction = directionOf(next);
        return action;
    }

    public static void transmitState(String filename) throws IOException {
        List<String> lines = new ArrayList<>();
        for (char[] row : map) {
            lines.add(new String(row));
        }
        Files.write(Paths.get(filename), lines);
    }

    /**
     * After the step to the given state and its sense, enough energy must be left to reach a station
     * and still have 1, since the simulation stops at 0.
     */
    private static boolean affords(int next, int[] toEnergy) {
        return RobotController.getEnergy() - stepCost(next) > toEnergy[next];
    }

    /**
     * The first action of a cheapest way to the goals of these costs, or null at a goal or when none
     * can be reached.
     */
    private static RobotAction nextAction(int[] costs) {
        int here = index(position, direction);
        for (RobotAction action : STEPS) {
            int next = after(here, action);
            if (next >= 0 && costs[next] != UNREACHABLE && stepCost(next) + costs[next] == costs[here]) {
                return action;
            }
        }
        return null;
    }

    /**
     * The budgeted energy from each state to face a usable station with enough left, should that
     * station be spent, to go on and face another one.
     */
    private static int[] costsToRecharge() {
        int[] costs = goals(ENERGY, -1);
        int[][] toOthers = new int[map.length * map[0].length][];
        for (int state = 0; state < costs.length; state++) {
            if (costs[state] == 0) {
                int station = cellNumber(front(state));
                if (toOthers[station] == null) {
                    toOthers[station] = search(goals(ENERGY, station));
                }
                // With no other station known, the reserve is 0.
                costs[state] = toOthers[station][state] == UNREACHABLE ? 0 : toOthers[station][state];
            }
        }
        return search(costs);
    }

    /**
     * Costs of 0 for the states on free cells facing a cell of the target kind, spent stations and
     * the skipped cell left out, and UNREACHABLE for the others.
     */
    private static int[] goals(char target, int skippedCell) {
        int[] costs = new int[map.length * map[0].length * 4];
        Arrays.fill(costs, UNREACHABLE);
        for (int state = 0; state < costs.length; state++) {
            Position front = front(state);
            if (cell(positionOf(state)) == SPACE && cell(front) == target
                    && !spentStations[front.getLine()][front.getColumn()] && cellNumber(front) != skippedCell) {
                costs[state] = 0;
            }
        }
        return costs;
    }

    /**
     * Fills in the budgeted energy from every state to the given costs, searching backwards over
     * the cells known free.
     */
    private static int[] search(int[] costs) {
        PriorityQueue<int[]> queue = new PriorityQueue<>((a, b) -> a[0] - b[0]);
        for (int state = 0; state < costs.length; state++) {
            if (costs[state] != UNREACHABLE) {
                queue.add(new int[] {costs[state], state});
            }
        }
        while (!queue.isEmpty()) {
            int[] entry = queue.poll();
            int state = entry[1];
            if (entry[0] > costs[state]) {
                continue;
            }
            Position behind = positionOf(state).fromDirection(BEHIND[state % 4]);
            int[] previous = {after(state, RobotAction.TURN_LEFT), after(state, RobotAction.TURN_RIGHT),
                    cell(behind) == SPACE ? index(behind, directionOf(state)) : -1};
            int cost = entry[0] + stepCost(state);
            for (int before : previous) {
                if (before >= 0 && cost < costs[before]) {
                    costs[before] = cost;
                    queue.add(new int[] {cost, before});
                }
            }
        }
        return costs;
    }

    private static int stepCost(int state) {
        return cell(front(state)) == UNKNOWN ? STEP_COST + SENSE_COST : STEP_COST;
    }

    /**
     * The state an action leads to, or -1 for a move into a cell not known free.
     */
    private static int after(int state, RobotAction action) {
        switch (action) {
            case MOVE:
                return cell(front(state)) == SPACE ? index(front(state), directionOf(state)) : -1;
            case TURN_LEFT:
                return index(positionOf(state), LEFT_OF[state % 4]);
            default:
                return index(positionOf(state), RIGHT_OF[state % 4]);
        }
    }

    private static char cell(Position position) {
        return map[position.getLine()][position.getColumn()];
    }

    private static int cellNumber(Position position) {
        return position.getLine() * map[0].length + position.getColumn();
    }

    private static int index(Position position, Direction direction) {
        return cellNumber(position) * 4 + direction.ordinal();
    }

    private static Position positionOf(int state) {
        return new Position(state / 4 / map[0].length, state / 4 % map[0].length);
    }

    private static Direction directionOf(int state) {
        return Direction.values()[state % 4];
    }

    private static Position front(int state) {
        return positionOf(state).fromDirection(directionOf(state));
    }
}
