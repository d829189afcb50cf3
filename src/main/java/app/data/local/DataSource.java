package app.data.local;

/**
 * The emoji data source: the owner of the emoji transactions.
 */
public final class DataSource {
}
