package app.drive;

/**
 * A mime-type with its string value.
 */
public interface MimeType {
	/**
	 * The string value of this mime-type.
	 */
	String getValue();
}
