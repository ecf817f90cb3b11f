package rendering;

import renderers.ColorRenderer;

/** Stand-in for the colour-picker library's renderer builder; every wheel type gets the dot wheel. */
public final class RendererFactory {
    private RendererFactory() {
    }

    public static ColorRenderer create(int wheelType) {
        return new ColorRenderer();
    }
}
