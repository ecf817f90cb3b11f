package helpers;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads an effect folder's infor.txt: one value per line, width, height, x, y (the place of the
 * person on the effect background). A missing or unreadable value reads as 0.
 */
public final class InfoFileUtils {
    private InfoFileUtils() {
    }

    static int read(String path, int line) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String s = null;
            for (int i = 0; i <= line; i++) {
                s = reader.readLine();
            }
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int readWidth(String path) {
        return read(path, 0);
    }

    public static int readHeight(String path) {
        return read(path, 1);
    }

    public static int readX(String path) {
        return read(path, 2);
    }

    public static int readY(String path) {
        return read(path, 3);
    }
}
