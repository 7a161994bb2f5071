package com.galvivo.user;

/**
 * Whether a user is signed in. The sign-in screen sets it.
 */
public class UserProvider {

    private static final UserProvider INSTANCE = new UserProvider();

    private boolean login;

    public static UserProvider getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
