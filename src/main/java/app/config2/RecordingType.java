/*
 * Package-internal model of one configured recording type: its identity, the resolved pvr
 * recording type, and the names of the retention policies it allows. createAll converts a parsed
 * list in order, and RecordingOptions.resolveFor later looks up each retention name.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

final class RecordingType {

    final String identity;
    final app.pvr.model.RecordingType recordingType;
    final String[] retentions;

    private RecordingType(RecordingTypeJson o) {
        this.identity = o.identity;
        // Maps the JSON string key to the pvr enum. That enum shares this class's simple name, so
        // it is written fully qualified.
        this.recordingType = app.pvr.model.RecordingType.fromKey(o.recordingType);

        // Names are resolved to policies only later, in RecordingOptions.resolveFor, so unknown
        // names are still kept here.
        this.retentions = StringUtils.toArray(o.retentions);
    }

    static RecordingType[] createAll(List<RecordingTypeJson> list) {
        int length = list.size();
        RecordingType[] result = new RecordingType[length];
        for (int i = 0; i < length; i++) {
            RecordingTypeJson e = list.get(i);
            result[i] = new RecordingType(e);
        }
        return result;
    }

    final static class RecordingTypeJson {
        @SerializedName("identity")
        String identity = "";
        @SerializedName("recordingType")
        String recordingType = "";
        @SerializedName("retentions")
        List<String> retentions = new ArrayList<>();
    }
}
