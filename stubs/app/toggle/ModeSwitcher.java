package app.toggle;

/**
 * Declaration for Material's internal calendar view switch (day grid or year list).
 */
public class ModeSwitcher {
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
