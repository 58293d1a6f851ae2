/*
 * Holds recording configuration: recording types, retention policies indexed by identity, and
 * additional options, all built from one parsed JSON object. resolveFor joins each recording type
 * with the retention policies its names refer to. It returns only the rules whose type appears in
 * the supported list.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.pvr.model.RecordingRule;

public final class RecordingOptions {

    private final RecordingType[] recordingTypes;
    private final Map<String, RetentionPolicy> retentionPolicies;

    public final RecordingOption[] additionalOptions;

    RecordingOptions(RecordingOptionsJson o) {
        this.recordingTypes = RecordingType.createAll(o.recordingOptions);
        this.retentionPolicies = RetentionPolicy.indexByIdentity(o.retentionOptions);
        this.additionalOptions = RecordingOption.createAll(o.additionalOptions);
    }

    /**
     * Builds a rule for every configured type first and filters afterwards, so the output keeps
     * configuration order. Example: type A with retentions x and y, and type B with retention z,
     * where only x and z are defined and only A's type is supported, give one rule for A holding
     * policy x.
     */
    public final RecordingRule[] resolveFor(app.pvr.model.RecordingType[] supportedTypes) {
        int length = recordingTypes.length;
        RecordingRule[] rules = new RecordingRule[length];
        for (int i = 0; i < length; i++) {
            RecordingType e = recordingTypes[i];
            String[] retention = e.retentions;
            int retentionLength = retention.length;
            List<RetentionPolicy> policies = new ArrayList<>(retentionLength);
            for (int j = 0; j < retentionLength; j++) {
                // Retention names with no matching policy are skipped.
                RetentionPolicy p = retentionPolicies.get(retention[j]);
                if (p != null) {
                    policies.add(p);
                }
            }

            // This local shadows the retentionPolicies map field only from here to the end of the
            // loop body, after the lookups above.
            RetentionPolicy[] retentionPolicies = policies.toArray(new RetentionPolicy[policies.size()]);
            rules[i] = new RecordingRule(e.identity, e.recordingType, retentionPolicies);
        }

        List<RecordingRule> result = new ArrayList<>();
        for (RecordingRule rule: rules) {
            // A rule is kept when indexOfType reports a position other than -1 for its type.
            if (app.pvr.model.RecordingType.indexOfType(supportedTypes, rule.type) != -1) {
                result.add(rule);
            }
        }

        return result.toArray(new RecordingRule[result.size()]);
    }

    final static class RecordingOptionsJson {
        @SerializedName("recordingOptions")
        List<RecordingType.RecordingTypeJson> recordingOptions = new ArrayList<>();
        @SerializedName("retentionOptions")
        List<RetentionPolicy.RetentionPolicyJson> retentionOptions = new ArrayList<>();
        @SerializedName("additionalOptions")
        List<RecordingOption.RecordingOptionJson> additionalOptions = new ArrayList<>();
    }
}
