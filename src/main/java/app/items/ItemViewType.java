package app.items;

/**
 * View types of the items built by an {@link ItemViewFactory}.
 */
public enum ItemViewType {
  /**
   * The SINGLE_ values are chosen by item class in SingleItemViewFactory. ROW is used by
   * ProgramRowFactory.
   */
  TITLE, ROW, SINGLE_EPG, SINGLE_PVR, SINGLE_VOD, PROGRESS, ERROR;
}
