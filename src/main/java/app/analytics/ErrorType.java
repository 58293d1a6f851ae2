/*
 * Enumerates error categories, each carrying a code string that here equals its constant name; a
 * static map from upper-cased code to constant is built when the enum class initialises.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public enum ErrorType {

    PLAYER_CREATION ("PLAYER_CREATION"),
    NETWORK ("NETWORK"),
    DOWNLOAD ("DOWNLOAD"),
    DRM ("DRM"),
    STREAM ("STREAM"),
    UNSUPPORTED_DEVICE ("UNSUPPORTED_DEVICE"),
    PLAYER_SPECIFIC_CODE ("PLAYER_SPECIFIC_CODE"),
    FRAME_ERROR ("FRAME_ERROR"),
    FRAME_LOSS ("FRAME_LOSS"),
    UNDERFLOW ("UNDERFLOW"),
    OVERFLOW ("OVERFLOW"),
    CODEC_ERROR ("CODEC_ERROR"),
    NO_ECM_SECTION ("NO_ECM_SECTION"),
    NO_EMM_SECTION ("NO_EMM_SECTION"),
    CONTROL_WORD_ERROR ("CONTROL_WORD_ERROR"),
    KEY_FAILURE ("KEY_FAILURE"),
    DESCRAMBLER_ERROR ("DESCRAMBLER_ERROR"),
    START ("START"),
    PAUSE ("PAUSE"),

    UNKNOWN ("UNKNOWN");


    /**
     * Keys are upper-cased codes; every code listed is already upper case, so each key equals its
     * constant name.
     */
    static final private Map<String, ErrorType> typesByCode = new HashMap<>();
    static
    {
        for (ErrorType type: ErrorType.values())
            typesByCode.put(type.code.toUpperCase(), type);
    }

    final String code;


    /**
     * Stores the code as given; only the map key is upper-cased.
     */
    ErrorType(String string) {
        this.code = string;
    }

}
