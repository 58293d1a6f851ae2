/*
 * Maps command strings to item actions; any unmatched or null name yields DELETE.
 */
package app.model;

public enum ItemAction {
    DELETE("delete"),
    REMOVE_FROM_GROUP("removeFromGroup"),
    ;

    private final String command;

    private ItemAction(String command) {
        this.command = command;
    }

    public static ItemAction fromName(String name) {
        for (ItemAction action : values()) {
            if (action.command.equals(name)) {
                return action;
            }
        }
        return DELETE;
    }
}
