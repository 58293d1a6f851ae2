/*
 * Downloads one media segment on a background thread and reports the outcome to a JavaScript
 * callback once the task finishes. doInBackground parses the JSON request, and fetchAndCache opens
 * an output stream from the segment storage for arrayBufferRef and streams the response body into
 * it. It then records the stored length on the ref and returns a response carrying the ref's JSON.
 * Any failure after the storage is touched, and before that JSON exists, discards the segment so
 * no partial file stays registered.
 */
package com.valsafen.android.internal.cache;

import android.os.AsyncTask;

import com.valsafen.android.internal.bridge.JavaScriptCallbackHandler;
import com.valsafen.android.internal.exoplayer.SegmentStorage;
import com.valsafen.android.internal.util.ArrayBufferRef;
import com.valsafen.android.internal.util.StreamUtils;
import com.valsafen.android.internal.util.http.HTTPRequest;
import com.valsafen.android.internal.util.http.HTTPResponse;

import java.io.IOException;
import java.io.OutputStream;

public class SegmentDownloadTask extends AsyncTask<Void, Void, HTTPResponse> {
    private final String jsonRequest;
    private final JavaScriptCallbackHandler callbackHandler;
    private int callbackId;
    private final ArrayBufferRef arrayBufferRef;

    SegmentDownloadTask(String jsonRequest, int callbackId, ArrayBufferRef arrayBufferRef, JavaScriptCallbackHandler callbackHandler) {
        this.jsonRequest = jsonRequest;
        this.callbackId = callbackId;
        this.callbackHandler = callbackHandler;
        this.arrayBufferRef = arrayBufferRef;
    }

    @Override
    protected HTTPResponse doInBackground(Void... params) {
        try {
            HTTPRequest request = HTTPRequest.parse(jsonRequest);
            // A request that cannot be parsed becomes a client error, while storage failures
            // inside fetchAndCache become server errors.
            return fetchAndCache(request);
        } catch (Exception e) {
            return HTTPResponse.createClientError(e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(HTTPResponse response) {
        // callbackId pairs this reply with the JavaScript call that started the download.
        callbackHandler.handle(callbackId, response.toJson());
    }

    private HTTPResponse fetchAndCache(HTTPRequest request) {
        OutputStream outputStream = null;
        try {
            // The result of mkdirs is ignored; if the folder still cannot be made, getOutputStream
            // fails and is handled by the catch below.
            arrayBufferRef.getFile().getParentFile().mkdirs();
            outputStream = SegmentStorage.getSegmentStorage(arrayBufferRef).getOutputStream(arrayBufferRef);
            outputStream.write(new byte[0]); // initialize the stream
        } catch (Exception e) {
            // outputStream is non-null here only when the stream opened but the initial write
            // failed.
            if (outputStream != null) {
                StreamUtils.closeQuietly(outputStream);
            }
            SegmentStorage.getSegmentStorage(arrayBufferRef).onSegmentDiscarded(arrayBufferRef);
            return HTTPResponse.createServerError(e.toString());
        }
        String json = null; // only set this when we can create a reference to the cached response
        try {
            request.open();
            request.receive(outputStream);
            // Closing before measuring makes the storage see every written byte when
            // getSegmentLength reads the size.
            closeRequest(request, outputStream);
            int filenameSize = SegmentStorage.getSegmentStorage(arrayBufferRef).getSegmentLength(arrayBufferRef);
            arrayBufferRef.setByteLength(filenameSize);
            json = arrayBufferRef.toJson();
            return request.createResponse(json);
        } catch (IOException e) {
            // A transfer failure still yields a response from the request, but without a cached
            // reference, so the finally block discards the segment.
            return request.createResponse(null);
        } catch (Exception e) {
            return HTTPResponse.createServerError(e.toString());
        } finally {
            // Runs on every path, so the stream and connection are released after failures too.
            closeRequest(request, outputStream);
            if (json == null) {
                SegmentStorage.getSegmentStorage(arrayBufferRef).onSegmentDiscarded(arrayBufferRef);
            }
        }
    }

    /**
     * The stream is closed before the request, and a null request is skipped.
     */
    private void closeRequest(HTTPRequest request, OutputStream outputStream) {
        StreamUtils.closeQuietly(outputStream);
        if (request != null) {
            request.close();
        }
    }
}
