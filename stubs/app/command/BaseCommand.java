package app.command;

/** Stand-in for the Mobile Ads SDK's base of an ad command (its code, container and name). */
public class BaseCommand {
    public final int code;
    public final Object container;
    public final String name;

    public BaseCommand(int code, Object container, String name, boolean flag) {
        this.code = code;
        this.container = container;
        this.name = name;
    }
}
