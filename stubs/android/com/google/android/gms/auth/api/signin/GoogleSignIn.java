// Stand-in for Google sign-in: hands out the sign-in client and reads the account from the
// sign-in result.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    // The one local account, signed in when the result names none.
    private static final String LOCAL_ACCOUNT = "user@localhost";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    // Signs in the account the result names (AccountManager.KEY_ACCOUNT_NAME), else the local one.
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        return Tasks.forResult(new GoogleSignInAccount(TextUtils.isEmpty(email) ? LOCAL_ACCOUNT : email));
    }
}
