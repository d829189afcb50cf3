// Stand-in for the Play services OAuth scope value (play-services-auth needs Play services, not here).
package com.google.android.gms.common.api;

/** An OAuth 2.0 scope, equal to another of the same URI. */
public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public String getScopeUri() {
        return uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && ((Scope) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
