/*
 * Turns a raw Video CDS action into its typed VideoAction subclass by matching the action's name
 * against each ActionType's fixed name string. VideoNotification calls fromAction as the entry
 * point, and each constant supplies the constructor for its subclass through createAction.
 */
package video.action;

import com.alvavia.mint.console.framework.bms.cds.VideoEventAction;

/** Factory class.  Generates Video actions. */
final class VideoActionFactory {
    /** Action type.  Enumeration of recognized Video actions. */
    public static enum ActionType {
        CHANNELS_UPDATE("update.channels") {
            @Override
            protected final VideoAction createAction(VideoEventAction native_) {
                return new ChannelsAction(native_);
            }
        },
        CHANNEL_LINEUPS_UPDATE("update.channelLineups") {
            @Override
            protected final VideoAction createAction(VideoEventAction native_) {
                return new ChannelLineupsAction(native_);
            }
        },
        EPG_UPDATE("update.epg") {
            @Override
            protected final VideoAction createAction(VideoEventAction native_) {
                return new EpgAction(native_);
            }
        },
        ENTITLEMENTS_UPDATE("update.entitlements") {
            @Override
            protected final VideoAction createAction(VideoEventAction native_) {
                return new EntitlementsAction(native_);
            }
        };
        /**
         * Each name must be unique across the constants, since the scan stops at the first match.
         */
        private final String actionName;

        private ActionType(String actionName) {
            this.actionName = actionName;
        }

        /**
         * Scans the constants in declaration order for an exact, case-sensitive match on the name.
         * "update.epg" yields an EpgAction, while "Update.EPG" or a null name matches nothing.
         */
        public static VideoAction fromAction(VideoEventAction native_) {
            String nativeName;
            ActionType typeValue;

            nativeName = native_.getName();
            typeValue = null;  // unrecognized names fall back to a plain Video action
            for (ActionType actionType : ActionType.values()) {
                if (actionType.actionName.equals(nativeName)) {
                    typeValue = actionType;
                    break;
                }
            }

            // An unmatched name still produces a plain VideoAction, so no action from the
            // notification is dropped.
            if (typeValue == null)
                return new VideoAction(native_);
            else
                return typeValue.createAction(native_);
        }

        protected abstract VideoAction createAction(VideoEventAction native_);
    }
}
