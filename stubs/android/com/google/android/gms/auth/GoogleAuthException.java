// Stand-in for Google sign-in: GoogleAuthUtil cannot give a token.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
