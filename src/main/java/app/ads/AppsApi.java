/*
 * Retrofit declaration of one form-encoded POST to catalog.php that sends the package name as the
 * "package" field and parses the reply as AppsResponse.
 */
package app.ads;

import com.calvidor.bike.photo.editor.OnlineData.ModelData.AppsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppsApi {
    @POST("catalog.php")
    @FormUrlEncoded
    Call<AppsResponse> fetchApps(@Field("package") String packageName);
}
