/*
 * Gson model for a JSON response carrying flags, ad identifiers and a list of promoted apps. Each
 * field is filled from the JSON key in its SerializedName annotation, not from its Java name.
 */
package com.calvidor.bike.photo.editor.OnlineData.ModelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppsResponse {

    @SerializedName("isfirst")
    public String isfirst;
    @SerializedName("isstart")
    public String isstart;
    @SerializedName("banner")
    public String banner;
    /**
     * The JSON key "isonline" fills isservice.
     */
    @SerializedName("isonline")
    public String isservice;
    @SerializedName("adname")
    public String adname;

    @Expose
    @SerializedName("dreamspot")
    public ArrayList<App> data;
    @Expose
    @SerializedName("native")
    public String native_;
    @Expose
    @SerializedName("appopen")
    public String appopen;
    @Expose
    @SerializedName("interstitial")
    public String interstitial;

    public class App {


        @SerializedName("adname")
        public String name;

        @SerializedName("bannerimg")
        public String banner;

        @SerializedName("adimg")
        public String icon;

        @SerializedName("adlink")
        public String link;
        @SerializedName("sort_description")
        public String sort_description;
        /**
         * An absent "id" leaves 0.
         */
        @SerializedName("id")
        public int id;

    }
}
