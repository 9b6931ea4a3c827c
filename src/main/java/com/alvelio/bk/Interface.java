/*
 * Declares two values to supply: a byte-array key and a base URL.
 */
package com.alvelio.bk;

public interface Interface {

    byte[] getDbKey();

    String getInternetBaseUrlUrl();

}
