package app.realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What to run after an asynchronous transaction; the caller sets it in its setup block.
 */
public final class TransactionCallbacks {
   public Function0<Unit> onSuccess;
}
