package q.b.a;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stands in for retrofit2.converter.gson.GsonConverterFactory under its obfuscated name q.b.a.a_2: hands on to
 * the served factory.
 */
public final class a_2 {
    private a_2() {
    }

    /** create() */
    public static GsonConverterFactory a() {
        return GsonConverterFactory.create();
    }
}
