package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for RxHttp (not served): GET requests over HttpURLConnection, run on RxJava's io
 * scheduler. A non-2xx answer or an I/O error goes to onError.
 */
public class RxHttp {

    private final StringBuilder url;

    RxHttp(String url) {
        this.url = new StringBuilder(url);
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** Adds a query parameter. */
    public RxHttp add(String key, Object value) {
        url.append(url.indexOf("?") < 0 ? '?' : '&')
                .append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    /** The body parsed by Gson as a cls; an empty body is an error. */
    public <T> Observable<T> asClass(Class<T> cls) {
        return request(in -> new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), cls));
    }

    /** Writes the body to savePath and emits that path. */
    public Observable<String> asDownload(String savePath) {
        return request(in -> {
            Files.copy(in, Paths.get(savePath), StandardCopyOption.REPLACE_EXISTING);
            return savePath;
        });
    }

    private <T> Observable<T> request(Body<T> body) {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    return body.read(in);
                }
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }

    private interface Body<T> {
        T read(InputStream in) throws IOException;
    }
}
