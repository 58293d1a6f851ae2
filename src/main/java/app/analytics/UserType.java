/*
 * Enumerates user categories: anonymous, guest and standard.
 */
package app.analytics;

public enum UserType {
    ANONYMOUS,
    GUEST,
    STANDARD;
}
