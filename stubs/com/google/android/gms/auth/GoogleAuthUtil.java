// Stand-in for the Play services OAuth token source that the Drive client's credential calls.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

/**
 * Hands out the token that the local Drive replacement accepts (the property sosonote.drive.token),
 * only for the signed-in local account and only for scopes granted at its sign-in.
 */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /** @param scope "oauth2:" followed by space-separated scope URIs */
    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || accountName == null || !accountName.equals(account.getEmail())) {
            throw new GoogleAuthException("Account not signed in: " + accountName);
        }
        if (!scope.startsWith("oauth2:")) {
            throw new GoogleAuthException("Unknown scope form: " + scope);
        }
        for (String uri : scope.substring("oauth2:".length()).trim().split(" +")) {
            if (!account.getGrantedScopes().contains(new Scope(uri))) {
                throw new UserRecoverableAuthException("Scope not granted: " + uri, null);
            }
        }
        return System.getProperty("sosonote.drive.token", "sosonote-local-token");
    }

    /** Tokens are not cached here, so there is nothing to clear. */
    public static void clearToken(Context context, String token) {
    }
}
