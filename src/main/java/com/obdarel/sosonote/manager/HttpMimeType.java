/*
 * Lists the standard MIME strings for JSON, plain text, JPEG and PNG, returned through getValue.
 */
package com.obdarel.sosonote.manager;

import app.drive.MimeType;

public enum HttpMimeType implements MimeType {
    Json("application/json"),
    Plain("text/plain"),
    Jpeg("image/jpeg"),
    Png("image/png");

    private final String value;

    HttpMimeType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
