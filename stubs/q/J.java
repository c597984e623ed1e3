package q;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stands in for Retrofit's retrofit2.Retrofit (and its Builder, J.a_2) under the obfuscated name q.J: every call
 * is handed on to the served Retrofit 2.9.0.
 */
public final class J {
    private final Retrofit retrofit;

    J(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create(service) */
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder */
    public static final class a_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** baseUrl */
        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** addConverterFactory */
        public a_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** addCallAdapterFactory */
        public a_2 a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** client */
        public a_2 a(OkHttpClient client) {
            builder.client(client);
            return this;
        }

        /** build */
        public J a() {
            return new J(builder.build());
        }
    }
}
