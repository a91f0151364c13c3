/*
 * The commands Curiosity.controlRobot can return; Simulator treats STAY as a no-op.
 */
package pt.tecnico.sise.jp.curiosity;

public enum RobotAction {
    MOVE, TURN_LEFT, TURN_RIGHT, STAY, SHUTDOWN
}
