/*
 * Callback interface that receives a LoadResult when a load finishes.
 */
package app.media;

public interface LoadCallback {
   void onLoaded(LoadResult result);
}
