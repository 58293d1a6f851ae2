/*
 * Names a byte buffer by a URI string, usually a file with a random UUID name under a chosen
 * directory, and round-trips through JSON. Only reference and byteLength are serialised by Gson,
 * because the Uri, File and id fields are transient; after fromJson those three start as null and
 * the getters rebuild each one lazily from reference on first use.
 */
package com.valsafen.android.internal.util;

import android.net.Uri;

import com.google.gson.Gson;
import com.valsafen.android.internal.player.ValsaFenSerializer;

import java.io.File;
import java.util.UUID;

public class ArrayBufferRef {

    private final String reference;
    private transient Uri uri;
    private transient File file;
    private transient String id;

    /**
     * Stays -1 until setByteLength records a size.
     */
    private int byteLength = -1;


    private ArrayBufferRef(File file) {
        this.file = file;
        this.uri = Uri.fromFile(file);
        this.reference = uri.toString();
    }

    private ArrayBufferRef(Uri uri) {
        this.uri = uri;
        this.reference = this.uri.toString();
    }

    public static ArrayBufferRef createReference(File targetDir) {
        // The UUID file name becomes the last path segment, so getId later returns that UUID.
        return new ArrayBufferRef(new File(targetDir, generateId()));
    }

    public static ArrayBufferRef fromJson(String json) {
        return new Gson().fromJson(json, ArrayBufferRef.class);
    }

    public static ArrayBufferRef fromUri(Uri uri) {
        return new ArrayBufferRef(uri);
    }

    private static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String extractIdFromUri(Uri uri) {
        return uri.getLastPathSegment();
    }

    public int getByteLength() {
        return byteLength;
    }

    public File getFile() {
        if (this.file == null) {
            // Uses the path part of the URI; for file URIs made by createReference this is the
            // original file path.
            this.file = new File(getUri().getPath());
        }
        return this.file;
    }

    public String getId() {
        if (this.id == null) {
            this.id = extractIdFromUri(getUri());
        }
        return this.id;
    }

    public String getReference() {
        return reference;
    }

    public Uri getUri() {
        if (this.uri == null) {
            this.uri = Uri.parse(reference);
        }
        return this.uri;
    }

    public void setByteLength(int byteLength) {
        this.byteLength = byteLength;
    }

    public String toJson() {
        return ValsaFenSerializer.toJson(this);
    }

}
