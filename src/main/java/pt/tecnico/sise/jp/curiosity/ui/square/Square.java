/*
 * An opaque label that shows a single image and serves as one map cell; SquareFactory creates
 * them.
 */
package pt.tecnico.sise.jp.curiosity.ui.square;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import pt.tecnico.sise.jp.curiosity.Position;

public class Square extends JLabel {
    private static final long serialVersionUID = 2912023557728237361L;

    public Square(ImageIcon imageIcon) {
        setIcon(imageIcon);
        setOpaque(true);
    }

    public static boolean isSpace(Position position) {
        return false;
    }
}
