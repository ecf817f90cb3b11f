package U0;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Declaration standing for Glide's SourceGenerator (package-private there): o the loading data, e the callback, p the key, d the decode helper, n the data kept for the cache. Only the members the code uses.
 */
public class B_2 {
    public ModelLoader.LoadData o;
    public h_2 e;
    public Key p;
    public DecodeHelper d;
    public Object n;
}
