/*
 * Loads a state into RobotStateView and checks the energy label and the icon of each sampled map
 * cell, and also checks the icons SquareFactory gives for the robot's own map characters.
 */
package pt.tecnico.sise.jp.curiosity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.JLabel;

import org.junit.Test;

import pt.tecnico.sise.jp.curiosity.Position;
import pt.tecnico.sise.jp.curiosity.State;
import pt.tecnico.sise.jp.curiosity.World;
import pt.tecnico.sise.jp.curiosity.ui.square.SquareFactory;

public class RobotStateViewTest {
    @Test
    public void loadStateDrawsEveryCellTheRobotAndItsEnergy() throws Exception {
        State state = new State(World.fromFilename("world-01.map"), new Position(1, 2), 300);
        // The robot now faces west, and the label must read 299 of the 300.
        state.turnLeft();
        RobotStateView view = new RobotStateView();
        view.loadState(state);
        // Loading a second time must replace the panels' contents rather than add to them, which
        // keeps the counts at 1 and 60.
        view.loadState(state);

        assertEquals("Remaining Energy: 299", ((JLabel) RobotStateView.infoPanel.getComponent(0)).getText());
        assertEquals(1, RobotStateView.infoPanel.getComponentCount());
        // 6 lines × 10 columns give 60 labels in row order. So index 12 is the robot at (1, 2), 11
        // is (1, 1), and 38 is the station at (3, 8).
        assertEquals(60, RobotStateView.mapPanel.getComponentCount());
        assertSame(SquareFactory.WALL_ICON, ((JLabel) RobotStateView.mapPanel.getComponent(0)).getIcon());
        assertSame(SquareFactory.ROBOT_ICON_WEST, ((JLabel) RobotStateView.mapPanel.getComponent(12)).getIcon());
        assertSame(SquareFactory.ENERGY_ICON, ((JLabel) RobotStateView.mapPanel.getComponent(38)).getIcon());
        assertSame(SquareFactory.SPACE_ICON, ((JLabel) RobotStateView.mapPanel.getComponent(11)).getIcon());
        // The robot's own map characters.
        assertSame(SquareFactory.UNKNOWN_ICON, SquareFactory.getSquare('?').getIcon());
        assertSame(SquareFactory.ENERGY_ICON, SquareFactory.getSquare('E').getIcon());
        view.dispose();
    }
}
