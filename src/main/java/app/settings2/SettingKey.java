/*
 * Shared shape of the setting enums: a stored key string plus the enum constant's name().
 */
package app.settings2;

public interface SettingKey {

    public String getKey();

    public String name();

}
