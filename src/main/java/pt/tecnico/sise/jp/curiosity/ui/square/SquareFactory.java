/*
 * Turns map contents and robot headings into Square cells. The images load once, when the class
 * initializes, from the classpath root. Every getter wraps a shared icon in a new Square, so each
 * cell component is distinct while the pictures are reused. getSquare has two forms: one reads map
 * characters, the other compares against ObjectType values.
 */
package pt.tecnico.sise.jp.curiosity.ui.square;

import javax.swing.ImageIcon;

import pt.tecnico.sise.jp.curiosity.Direction;
import pt.tecnico.sise.jp.curiosity.ObjectType;

public class SquareFactory {
    /**
     * Robot pictures, one per Direction; getRobot picks among them.
     */
    public static final ImageIcon ROBOT_ICON_NORTH = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "robot-norte.jpg"));
    public static final ImageIcon ROBOT_ICON_WEST = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "robot-oeste.jpg"));
    public static final ImageIcon ROBOT_ICON_EAST = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "robot-este.jpg"));
    public static final ImageIcon ROBOT_ICON_SOUTH = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "robot-sul.jpg"));

    public static final ImageIcon SPACE_ICON = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "space.jpg"));
    public static final ImageIcon UNKNOWN_ICON = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "unknown.jpg"));
    public static final ImageIcon WALL_ICON = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "wall.jpg"));
    public static final ImageIcon ENERGY_ICON = new ImageIcon(SquareFactory.class.getClassLoader().getResource(
            "energy.jpg"));

    public static Square getSpace() {
        return new Square(SPACE_ICON);
    }

    public static Square getUnknown() {
        return new Square(UNKNOWN_ICON);
    }

    public static Square getWall() {
        return new Square(WALL_ICON);
    }

    public static Square getEnergy() {
        return new Square(ENERGY_ICON);
    }

    /**
     * '?' and any character not listed give the unknown square, so for example '.' shows as
     * unknown.
     */
    public static Square getSquare(char c) {
        switch (c) {
        case '?':
            return SquareFactory.getUnknown();
        case ' ':
            return SquareFactory.getSpace();
        case 'X':
            return SquareFactory.getWall();
        case 'E':
            return SquareFactory.getEnergy();
        default:
            return SquareFactory.getUnknown();
        }
    }
    
    /**
     * Only ENERGY and SPACE are matched; every other value, null included, falls through to a
     * wall.
     */
    public static Square getSquare(Object objectType) {
        if (ObjectType.ENERGY.equals(objectType)) {
            return SquareFactory.getEnergy();
        } else if (ObjectType.SPACE.equals(objectType)) {
            return SquareFactory.getSpace();
        } else {
            return SquareFactory.getWall();
        }
    }

    /**
     * Builds a new Square around the icon for the heading; a null direction makes the switch throw
     * NullPointerException, and a value outside the four cases gets null rather than a Square.
     */
    public static Square getRobot(Direction direction) {
        switch (direction) {
        case NORTH:
            return new Square(ROBOT_ICON_NORTH);
        case WEST:
            return new Square(ROBOT_ICON_WEST);
        case EAST:
            return new Square(ROBOT_ICON_EAST);
        case SOUTH:
            return new Square(ROBOT_ICON_SOUTH);
        default:
            return null;
        }
    }
}
