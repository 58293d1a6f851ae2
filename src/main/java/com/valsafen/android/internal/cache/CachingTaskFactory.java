/*
 * Rebuilds a task object from the cache's JSON. The source is deserialised if present and only an
 * amount parameter is read. Status is then applied, and the percentage after it, so a loading task
 * reports its progress.
 */
package com.valsafen.android.internal.cache;

import com.valsafen.android.api.cache.CachingParameters;
import com.valsafen.android.api.cache.CachingTaskStatus;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.util.JavaScript;
import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

import org.json.JSONObject;

/**
 * Builds a task that the cache reports (e.g. one left from an earlier run) from its JSON: id,
 * source, parameters {amount}, status and percentageCached.
 */
public class CachingTaskFactory {

    private CachingTaskFactory() {
    }

    public static CachingTaskImpl createCachingTask(JavaScript javaScript, ExceptionPrintingJSONObject taskJson,
            PlayerEventDispatcher playerEventDispatcher, CachingTaskListImpl tasks) {
        JSONObject sourceJson = taskJson.optJSONObject("source");
        // A missing source object leaves the task's source null instead of failing.
        SourceDescription source = sourceJson == null ? null
                : ValsaFenSerializer.fromJson(sourceJson.toString(), SourceDescription.class);
        JSONObject parametersJson = taskJson.optJSONObject("parameters");
        CachingParameters.Builder parameters = new CachingParameters.Builder();
        // Only amount is copied; the builder keeps its defaults for anything else.
        if (parametersJson != null && parametersJson.has("amount")) {
            parameters.amount(parametersJson.optString("amount"));
        }
        CachingTaskImpl task = new CachingTaskImpl(playerEventDispatcher, javaScript, source, parameters.build(), tasks,
                taskJson.getString("id"));
        // Status names are uppercased with the root locale before the enum lookup, e.g. "loading"
        // becomes LOADING. A name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        String status = taskJson.optString("status", null);
        if (status != null) {
            task.setStatus(CachingTaskStatus.valueOf(status.toUpperCase(java.util.Locale.ROOT)));
        }
        // Must come after setStatus: progress is reported only while the status is LOADING. A
        // missing value gives 0.
        task.setPercentageCached(taskJson.optDouble("percentageCached", 0));
        return task;
    }
}
