package app.settings;

/** Whether a profile has a PIN.*/
public enum PinState
{
    /** PIN is set.*/
    SET,
    /** PIN is unset.*/
    UNSET,
    /** The PIN state is unknown, as this is not a PIN.*/
    UNKNOWN;
}
