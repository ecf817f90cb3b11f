package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import java.util.ArrayList;
import java.util.List;

/** The image-search service's answer: the number found and the photos. */
public class SearchResult {
    public int totalHits;
    public List<ItemEntity> hits = new ArrayList<>();
}
