package pt.tecnico.sise.jp.curiosity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Grid of objects that the robot can be put in, read from .map resource files.
 * <p>
 * This class performs fairly basic methods: creating the grid, placing objects in specific positions of it and reading it from files.
 */
public class World {
    private int numLines;
    private int numColumns;
    private Object[][] worldObjectMatrix;
    private List<Position> spaceList;

    public World(int numLines, int numColumns) {
        this.numLines = numLines;
        this.numColumns = numColumns;
        // Indexed [line][column]; cells stay null until putObject fills them.
        this.worldObjectMatrix = new Object[numLines][numColumns];
        this.spaceList = new ArrayList<>();
    }

    public int getNumLines() {
        return this.numLines;
    }

    public int getNumColumns() {
        return this.numColumns;
    }

    public void putObject(int line, int column, Object object) {
        // Spaces are also recorded so a landing spot is picked only from free cells.
        if (ObjectType.isSpace(object.getType())) {
            this.spaceList.add(new Position(line, column));
        }
        this.worldObjectMatrix[line][column] = object;
    }

    public static World fromFilename(String filename) throws IOException {
        // get data from filename
        // the file is read twice: first to measure the grid, then to fill it
        InputStream inputStream = World.class.getClassLoader().getResourceAsStream(filename);
        // A missing resource gives a null stream, and this constructor then throws
        // NullPointerException.
        Reader reader = new InputStreamReader(inputStream, Charset.defaultCharset());
        Reader buffer = new BufferedReader(reader);
        int line = 0;
        int column = 0;
        int numColumns = 0;
        int r;
        // Measuring pass, e.g. "X X\nX1X" ends with line 1 and column 3, giving a 2 by 3 grid.
        while ((r = buffer.read()) != -1) {
            char ch = (char) r;
            switch (ch) {
                case '\n':
                    // -1 so the increment below brings the column back to 0 on the new line.
                    column = -1;
                    line++;
                    break;
                case '\r':
                    // The '\r' of a CRLF line end takes no column.
                    continue;

                default:
                    break;
            }
            column++;
            numColumns = Math.max(numColumns, column);
        }
        inputStream.close();
        buffer.close();
        reader.close();

        // Width is the longest line's; a newline after the last line starts no new line.
        World world = new World(column == 0 ? line : line+1, numColumns);

        inputStream = World.class.getClassLoader().getResourceAsStream(filename);
        reader = new InputStreamReader(inputStream, Charset.defaultCharset());
        buffer = new BufferedReader(reader);
        //dealing w data
        line = 0;
        column = 0;
        while ((r = buffer.read()) != -1) {
            char ch = (char) r;
            switch (ch) {
                case '\n':
                    column = -1;
                    line++;
                    break;
                case '\r':
                    continue;
                default:
                    world.putObject(line, column, getObjectFromChar(ch));
                    break;
            }
            column++;
        }
        buffer.close();
        reader.close();



        return world;
    }

    private static Object getObjectFromChar(char ch) {
        return ObjectFactory.create(ch);
    }

    

    public ObjectType getObjectType(int line, int column) {
        return worldObjectMatrix[line][column].getType();
    }

    protected Position getRandomLandingPosition() {
        Random rnd = new Random();
        // nextInt throws IllegalArgumentException when the map has no space cell.
        int n = rnd.nextInt(this.spaceList.size());

        // Returns the stored instance itself, so moves made through State change this list entry.
        return this.spaceList.get(n);
    }

    public ObjectType getObjectType(Position position) {
        return worldObjectMatrix[position.getLine()][position.getColumn()].getType();
    }

    public EnergyObject getEnergyObject(Position p) {
        // The cast throws ClassCastException unless the cell is ENERGY; recharge checks the type
        // first.
        return (EnergyObject)worldObjectMatrix[p.getLine()][p.getColumn()];
    }
}
