// Stand-in for the Google sign-in options (play-services-auth needs Play services, not here).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** What a sign-in asks for: the e-mail address and a set of scopes. */
public final class GoogleSignInOptions {
    final boolean email;
    final Set<Scope> scopes;

    GoogleSignInOptions(boolean email, Set<Scope> scopes) {
        this.email = email;
        this.scopes = Collections.unmodifiableSet(scopes);
    }

    public static final class Builder {
        private boolean email;
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder() {
        }

        /** Starts from the requests of existing options. */
        public Builder(GoogleSignInOptions options) {
            email = options.email;
            scopes.addAll(options.scopes);
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, new LinkedHashSet<>(scopes));
        }
    }
}
