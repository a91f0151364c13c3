/*
 * A grid cell tagged with an ObjectType; inside this package, Object means this class, not
 * java.lang.Object.
 */
package pt.tecnico.sise.jp.curiosity;

public class Object {
    private ObjectType type;

    protected Object(ObjectType type) {
        this.type = type;
    }

    protected ObjectType getType() {
        return this.type;
    }
}
