// Stand-in for the Play licensing library (not served): the policy a checker is built with.
package com.google.android.vending.licensing;

import android.content.Context;

/** Holds what it was built from; the stand-in checker refuses whatever the policy. */
public final class ServerManagedPolicy implements Policy {
    private final Context context;
    private final Obfuscator obfuscator;

    public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }
}
