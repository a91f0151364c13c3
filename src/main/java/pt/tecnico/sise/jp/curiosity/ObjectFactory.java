/*
 * Turns one map-file character into a grid cell; space and wall cells are shared instances, while
 * each energy cell is built new.
 */
package pt.tecnico.sise.jp.curiosity;

public class ObjectFactory {
    private static final Object WALL_OBJECT = new Object(ObjectType.WALL);
    private static final Object SPACE_OBJECT = new Object(ObjectType.SPACE);

    protected static Object create(char ch) {
        switch (ch) {
            case ' ':
                return SPACE_OBJECT;
            case 'X':
                return WALL_OBJECT;
            default:
                // Any other character is read as one decimal digit, so '3' gives three recharges;
                // a non-digit makes parseInt throw NumberFormatException.
                return new EnergyObject(Integer.parseInt(ch+""));
        }
    }
}
