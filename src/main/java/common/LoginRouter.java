/*
 * Launches LoginActivity through an explicit Intent built from the caller's context, with no
 * extras and no result expected.
 */
package common;

import android.content.Context;
import android.content.Intent;

import login.LoginActivity;

/**
 * Opens the sign-in screen.
 */
public class LoginRouter {

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
