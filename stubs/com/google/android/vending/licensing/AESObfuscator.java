// Stand-in for the Play licensing library (not served): the obfuscator a policy is built with.
package com.google.android.vending.licensing;

/** Holds what it was built from; this stand-in's policy keeps no data, so nothing is obfuscated. */
public final class AESObfuscator implements Obfuscator {
    private final byte[] salt;
    private final String packageName;
    private final String deviceId;

    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
