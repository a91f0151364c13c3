/*
 * Shows a simulation State in a fixed-size window: the constructor builds a frame holding a map
 * panel and an info panel, and each loadState call clears both and refills them from the given
 * state. The map is a grid of picture squares from SquareFactory, with the robot's square drawn in
 * place of the world cell it occupies.
 */
package pt.tecnico.sise.jp.curiosity.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pt.tecnico.sise.jp.curiosity.Direction;
import pt.tecnico.sise.jp.curiosity.State;
import pt.tecnico.sise.jp.curiosity.World;
import pt.tecnico.sise.jp.curiosity.ui.square.SquareFactory;

public class RobotStateView extends JFrame {
    private static final long serialVersionUID = 7587291844865384843L;
    /**
     * Side of one map cell in pixels; it sets the map panel's preferred size.
     */
    private static final int SQUARE_SIZE_IN_PX = 16;

    /**
     * These are static, so each new view overwrites them and every view's loadState then fills the
     * latest panels.
     */
    public static JPanel containerPanel;
    public static JPanel mapPanel;
    public static JPanel infoPanel;

    public RobotStateView() {
        bindUI();
    }

    private void bindUI() {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Curiosity Simulator");
        setVisible(true);

        containerPanel = new JPanel();

        mapPanel = new JPanel();
        infoPanel = new JPanel();

        containerPanel.add(mapPanel);
        containerPanel.add(infoPanel);

        this.setResizable(false);
        this.getContentPane().add(containerPanel, BorderLayout.CENTER);
    }

    public void loadState(State state) {

        World world = state.getWorld();
        int robotLine = state.getRobotPosition().getLine();
        int robotColumn = state.getRobotPosition().getColumn();
        Direction direction = state.getDirection();

        infoPanel.removeAll();
        String energia = "Remaining Energy: " + state.getEnergy();
        infoPanel.add(new JLabel(energia));

        mapPanel.removeAll();
        // GridLayout fills cells row by row, so the nested loops below must add squares line first
        // in the same order.
        mapPanel.setLayout(new GridLayout(world.getNumLines(), world.getNumColumns()));
        // Width comes from columns and height from lines: a 10-line, 20-column world asks for 320
        // by 160 pixels.
        Dimension preferredSize = new Dimension(world.getNumColumns() * SQUARE_SIZE_IN_PX, world.getNumLines() * SQUARE_SIZE_IN_PX);
        mapPanel.setPreferredSize(preferredSize);

        for (int line = 0; line < world.getNumLines(); line++) {
            for (int column = 0; column < world.getNumColumns(); column++) {
                if (line == robotLine && column == robotColumn) {
                    mapPanel.add(SquareFactory.getRobot(direction));
                } else {
                    mapPanel.add(SquareFactory.getSquare(world.getObjectType(line, column)));
                }
            }
        }

        // Resizes the frame around the rebuilt panels, since the user cannot resize it.
        pack();
    }
}
