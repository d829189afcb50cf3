// Stand-in for the Play licensing library (not served): a licensing policy.
package com.google.android.vending.licensing;

public interface Policy {
    /** The reason given when the licence is refused. */
    int NOT_LICENSED = 0x0231;
}
