package U0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Declaration standing for Glide's DataFetcherGenerator.FetcherReadyCallback (package-private there). Only the members the code uses.
 */
public interface h_2 {
    void a(Key key, Exception e, DataFetcher fetcher, DataSource source);

    void b(Key key, Object data, DataFetcher fetcher, DataSource source, Key attemptedKey);

    void n(int reason);
}
