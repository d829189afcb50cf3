/*
 * Maps each Drive-native item kind to its MIME string under the application/vnd.google-apps prefix
 * and exposes it through the MimeType interface's getValue. The enum constant names are the only
 * readable labels; the strings are what get sent or compared.
 */
package com.obdarel.sosonote.manager;

import app.drive.MimeType;

public enum GoogleAppsMimeType implements MimeType {

    Audio("application/vnd.google-apps.audio"),

    GoogleDocs("application/vnd.google-apps.document"),

    ThirdPartyShortcut("application/vnd.google-apps.drive-sdk"),

    GoogleDrawing("application/vnd.google-apps.drawing"),

    GoogleDriveFile("application/vnd.google-apps.file"),

    GoogleDriveFolder("application/vnd.google-apps.folder"),

    GoogleForm("application/vnd.google-apps.form"),

    GoogleFusionTable("application/vnd.google-apps.fusiontable"),

    GoogleMap("application/vnd.google-apps.map"),

    Photo("application/vnd.google-apps.photo"),

    GoogleSlide("application/vnd.google-apps.presentation"),

    GoogleAppsScript("application/vnd.google-apps.script"),

    Shortcut("application/vnd.google-apps.shortcut"),

    GoogleSite("application/vnd.google-apps.site"),

    GoogleSheets("application/vnd.google-apps.spreadsheet"),

    Unknown("application/vnd.google-apps.unknown"),

    Video("application/vnd.google-apps.video");


    private final String value;

    GoogleAppsMimeType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Returns the MIME string instead of the constant name, so concatenating or formatting a
     * constant yields, for example, application/vnd.google-apps.folder rather than
     * GoogleDriveFolder.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
