package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The image-search service: photos matching the words, of a type, category and orientation. */
public interface SearchApi {
    @GET("api/")
    Call<SearchResult> getSearchResult(@Query(value = "q", encoded = true) String query, @Query("image_type") String type,
                                       @Query("category") String category, @Query("orientation") String orientation);
}
