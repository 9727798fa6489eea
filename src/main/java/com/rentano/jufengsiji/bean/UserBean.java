package com.rentano.jufengsiji.bean;

/**
 * Login reply: the session token sent back as session_key.
 */
public class UserBean {
    private String session_key;

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }
}
