/*
 * Supplies Interface's values: the UTF-8 bytes of a fixed string, and the app.base_url property or
 * a default.
 */
package com.alvelio.bk;

import java.nio.charset.StandardCharsets;

public class Impl implements Interface {

    @Override
    public byte[] getDbKey() {
        return "DB_KEY_PLACEHOLD".getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getInternetBaseUrlUrl() {
        return System.getProperty("app.base_url", "http://platform.example/app/");
    }

}
