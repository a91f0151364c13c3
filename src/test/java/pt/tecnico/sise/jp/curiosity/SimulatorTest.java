/*
 * Runs the whole simulator on the first map at fast speed and compares the result.txt it writes
 * with a map derived directly from that map's file.
 */
package pt.tecnico.sise.jp.curiosity;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SimulatorTest {
    /**
     * What a full exploration of the map knows: every free cell and its neighbours, energy cells as
     * 'E', and '?' for the cells no free cell touches.
     */
    static List<String> expectedResult(String filename) throws IOException {
        // The map resource is split on "\n" into rows that keep their original characters.
        String[] lines = new String(SimulatorTest.class.getClassLoader().getResourceAsStream(filename).readAllBytes()).split("\n");
        List<String> expected = new ArrayList<>();
        for (int line = 0; line < lines.length; line++) {
            StringBuilder row = new StringBuilder();
            for (int column = 0; column < lines[line].length(); column++) {
                boolean known = false;
                // A cell counts as known when it or one of its four neighbours is ' '. So a wall
                // beside a free cell stays 'X', and a wall enclosed by walls becomes '?'.
                for (int[] offset : new int[][] {{0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                    int l = line + offset[0];
                    int c = column + offset[1];
                    known |= l >= 0 && l < lines.length && c >= 0 && c < lines[l].length() && lines[l].charAt(c) == ' ';
                }
                char ch = lines[line].charAt(column);
                // Digit cells are stations, written as 'E' just as the robot's own map marks them.
                row.append(!known ? '?' : Character.isDigit(ch) ? 'E' : ch);
            }
            expected.add(row.toString());
        }
        return expected;
    }

    @Test
    public void runExploresTheMapAndWritesResult() throws Exception {
        Path result = Paths.get("result.txt");
        // Removing any earlier file makes sure the comparison reads the file this run writes.
        Files.deleteIfExists(result);
        Simulator.run(Simulator.Map.WORLD01, Simulator.Speed.FAST);
        assertEquals(expectedResult("world-01.map"), Files.readAllLines(result));
    }
}
