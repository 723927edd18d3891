// Stand-in for Google sign-in: gives GoogleAccountCredential the access token of the signed-in
// account, which it sends as "Authorization: Bearer <token>".
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("No account selected");
        }
        return "token-" + accountName;
    }

    // A token is made from its account name, so there is no stored token to clear.
    public static void clearToken(Context context, String token) throws IOException, GoogleAuthException {
    }
}
