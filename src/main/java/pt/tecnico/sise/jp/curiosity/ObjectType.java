/*
 * The kinds of grid cell, with package-level tests that return false for null; World.putObject
 * uses isSpace to collect landing candidates.
 */
package pt.tecnico.sise.jp.curiosity;

public enum ObjectType {
    SPACE, WALL, ENERGY;

    protected static boolean isSpace(ObjectType objectType) {
        return ObjectType.SPACE.equals(objectType);
    }

    protected static boolean isWall(ObjectType objectType) {
        return ObjectType.WALL.equals(objectType);
    }

    protected static boolean isEnergy(ObjectType objectType) {
        return ObjectType.ENERGY.equals(objectType);
    }
}
