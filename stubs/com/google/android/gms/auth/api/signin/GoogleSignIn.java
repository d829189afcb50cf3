// Stand-in for the Google sign-in entry point (play-services-auth needs Play services, not here).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Signs in one local account, kept in the app's preferences; signed out until a sign-in.
 */
public final class GoogleSignIn {
    static final String EMAIL = "local.user@localhost";
    private static final String KEY_SCOPES = "granted_scopes";
    private static Context lastContext;

    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        lastContext = activity.getApplicationContext();
        return new GoogleSignInClient(lastContext, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        Set<String> uris = store(context).getStringSet(KEY_SCOPES, null);
        if (uris == null) {
            return null;
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String uri : uris) {
            scopes.add(new Scope(uri));
        }
        return new GoogleSignInAccount(EMAIL, scopes, scopes);
    }

    /** Completes the sign-in request of a client: the local account is granted the scopes it asked for. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        ArrayList<String> uris = data == null ? null : data.getStringArrayListExtra(GoogleSignInClient.EXTRA_SCOPES);
        if (uris == null || lastContext == null) {
            return Tasks.forException(new IllegalArgumentException("Not a sign-in result"));
        }
        store(lastContext).edit().putStringSet(KEY_SCOPES, new HashSet<>(uris)).apply();
        return Tasks.forResult(getLastSignedInAccount(lastContext));
    }
}
