package com.calvidor.bike.photo.editor.OtherLIb.Lib;

/** One photo found by the image-search service (a "hit"): its id, tags and the image URL to show and download. */
public class ItemEntity {
    public long id;
    public String tags;
    public String webformatURL;

    public String getWebformatURL() {
        return webformatURL;
    }
}
