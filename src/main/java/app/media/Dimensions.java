/*
 * Plain mutable holder for a width, a height and a pixel aspect ratio.
 */
package app.media;

public final class Dimensions {

  public int width;

  public int height;

  public float pixelAspectRatio;

}
