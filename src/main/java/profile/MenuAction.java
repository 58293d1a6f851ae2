package profile;

import java.util.HashMap;
import java.util.Map;

/** This class represents the current menu item's action */
public enum MenuAction {
  /**
   * SHOW's command is the empty string, so "" maps to SHOW. Commands must stay distinct, or a
   * later constant replaces an earlier one in lookup.
   */
  SHOW(""),
  HIDE("HideMenu"),
  MARKETING_MESSAGE("ShowMessage");

  private static final Map<String, MenuAction> lookup = new HashMap<String, MenuAction>();

  static {
    for (MenuAction action : MenuAction.values()) {
      lookup.put(action.menuCommand, action);
    }
  }

  /** The string used to identify the action to be performed. */
  private final String menuCommand;

  MenuAction(String menuCommand) {
    this.menuCommand = menuCommand;
  }

  /** Helper method to get a menu action from a menu command; unknown commands map to SHOW. */
  public static MenuAction fromMenuCommand(String command) {
    // A null or unrecognised command finds no entry, so it gives SHOW.
    MenuAction action = lookup.get(command);
    return action == null ? SHOW : action;
  }
}
