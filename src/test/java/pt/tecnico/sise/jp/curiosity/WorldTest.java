/*
 * Checks World.fromFilename on every Simulator.Map and on a file with CRLF line ends. Each map is
 * checked for its size, its corner wall, its number of free cells and one station's remaining
 * recharges. Each EXPECTED row is chosen by the map's ordinal.
 */
package pt.tecnico.sise.jp.curiosity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WorldTest {
    // Per Simulator.Map: lines, columns, free cells, and an energy cell's line, column and recharges.
    private static final int[][] EXPECTED = {
        {6, 10, 29, 3, 8, 3},
        {7, 14, 54, 2, 3, 2},
        {9, 20, 106, 1, 7, 3},
        {11, 24, 165, 1, 9, 4},
        {11, 28, 201, 8, 26, 1},
    };

    @Test
    public void fromFilenameReadsEveryMap() throws Exception {
        for (Simulator.Map map : Simulator.Map.values()) {
            int[] expected = EXPECTED[map.ordinal()];
            World world = World.fromFilename(map.getFilename());
            assertEquals(expected[0], world.getNumLines());
            assertEquals(expected[1], world.getNumColumns());
            // The bottom-right corner, at (lines - 1, columns - 1), must be a wall.
            assertEquals(ObjectType.WALL, world.getObjectType(expected[0] - 1, expected[1] - 1));
            int spaces = 0;
            for (int line = 0; line < world.getNumLines(); line++) {
                for (int column = 0; column < world.getNumColumns(); column++) {
                    spaces += ObjectType.isSpace(world.getObjectType(line, column)) ? 1 : 0;
                }
            }
            // The filename is the failure message, so a wrong count names the map it came from.
            assertEquals(map.getFilename(), expected[2], spaces);
            Position energy = new Position(expected[3], expected[4]);
            assertEquals(ObjectType.ENERGY, world.getObjectType(energy));
            // For the last row, the station at (8, 26) must have 1 recharge left.
            assertEquals(expected[5], world.getEnergyObject(energy).getNumRechargesLeft());
        }
    }

    @Test
    public void fromFilenameTakesCrlfAndAFinalNewline() throws Exception {
        // crlf.map: "XXXX\r\nX 1X\r\nXXXX\r\n"
        World world = World.fromFilename("crlf.map");
        // Three rows and four columns show that neither "\r" nor the final newline adds a column
        // or a row.
        assertEquals(3, world.getNumLines());
        assertEquals(4, world.getNumColumns());
        assertEquals(ObjectType.SPACE, world.getObjectType(1, 1));
        assertEquals(ObjectType.ENERGY, world.getObjectType(1, 2));
        assertEquals(ObjectType.WALL, world.getObjectType(2, 3));
    }
}
