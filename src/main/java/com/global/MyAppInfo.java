package com.global;

/**
 * The app's identity: the application id names the shared preferences file, the store page and the
 * data folder; the name appears in share texts.
 */
public class MyAppInfo {

    public String getSShortCutKey() {
        return "com.evbelia.desserts";
    }

    public String getSShortCutName() {
        return "Desserts";
    }
}
