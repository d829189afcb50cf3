// Stand-in for a signed-in Google account (play-services-auth needs Play services, not here).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/** The one local account, with the scopes asked for and granted at sign-in. */
public final class GoogleSignInAccount {
    private final String email;
    private final Set<Scope> requestedScopes;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String email, Set<Scope> requestedScopes, Set<Scope> grantedScopes) {
        this.email = email;
        this.requestedScopes = Collections.unmodifiableSet(requestedScopes);
        this.grantedScopes = Collections.unmodifiableSet(grantedScopes);
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }

    public Set<Scope> getRequestedScopes() {
        return requestedScopes;
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }
}
