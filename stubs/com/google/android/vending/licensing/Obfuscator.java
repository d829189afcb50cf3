// Stand-in for the Play licensing library (not served): what a policy uses to keep its data.
package com.google.android.vending.licensing;

public interface Obfuscator {
}
