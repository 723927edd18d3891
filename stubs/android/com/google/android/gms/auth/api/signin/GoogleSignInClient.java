// Stand-in for Google sign-in: the client that starts sign-in and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    // The account chooser answers this intent with the chosen account in its result.
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    // No signed-in state is kept, so signing out completes at once.
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
