package decorator;

/**
 * A day's emoji image on the calendar: its url and the key it is cached under (a new emoji version
 * gets a new key).
 */
public final class ForegroundImage {

    public final String url;
    public final String cacheKey;

    public ForegroundImage(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }
}
