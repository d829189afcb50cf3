/*
 * Declares one process-wide AtomicBoolean flag, which starts false until a caller sets it.
 */
package app.nortatia;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlags {
  public static final AtomicBoolean initialized = new AtomicBoolean();
}
