/*
 * Wizard section that shows avatar choices in a grid and reports which one the user checked. The
 * avatar array is kept in a field, so createView can hand it to a new adapter when avatars arrive
 * before the view exists. When setAvatars is called on a live view, it updates that adapter
 * instead. The selection getters read the grid's checked item and return a URL or a bitmap
 * depending on the item's type.
 */
package app.profile.wizard;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.MintApplication;
import fragments.WizardSection;

import com.alvavia.android.flowpanama.R;

import app.avatar.AvatarImageDescriptionItem;
import app.avatar.AvatarItem;
import app.avatar.AvatarOptionsAdapter;
import app.avatar.AvatarUrlImageItem;

public final class AvatarStepFragment extends WizardSection {
  private static GridView findAvatarGrid(View fragmentView) {
    return (GridView) fragmentView.findViewById(R.id.AvatarGrid);
  }

  private AvatarItem[] avatars;

  /**
   * Returns 0 when there is no view. It also returns 0 before the grid has been measured, since
   * getMeasuredWidth is 0 until a measure pass.
   */
  public int getAvatarGridWidth() {
    if (view == null) {
      return 0;
    }

    GridView grid = findAvatarGrid(view);
    return grid.getMeasuredWidth();
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.user_profile_creation_wizard_avatar, container, false);
    GridView grid = findAvatarGrid(view);
    // The bitmap service comes from the application object, so the context's application must be a
    // MintApplication or this cast fails.
    MintApplication app = (MintApplication) container.getContext().getApplicationContext();
    AvatarOptionsAdapter adapter = new AvatarOptionsAdapter(app.bitmapService);
    adapter.setItems(avatars);
    grid.setAdapter(adapter);
    return view;
  }

  public void configureGrid(int itemWidth, int spacing, AdapterView.OnItemClickListener itemClickListener) {
    if (view == null) {
      return;
    }

    GridView grid = findAvatarGrid(view);
    grid.setNumColumns(itemWidth);
    grid.setColumnWidth(spacing);
    grid.setOnItemClickListener(itemClickListener);
  }

  public void setAvatars(AvatarItem[] avatars, int position) {
    this.avatars = avatars;
    if (view == null) {
      return;
    }
    GridView grid = findAvatarGrid(view);
    AvatarOptionsAdapter adapter = (AvatarOptionsAdapter) grid.getAdapter();
    adapter.setItems(avatars);
    // INVALID_POSITION leaves the grid's checked state as it was.
    if (position != AdapterView.INVALID_POSITION) {
      grid.setItemChecked(position, true);
    }
  }

  public String getSelectedAvatarId() {
    if (view == null) {
      return "";
    }

    GridView grid = findAvatarGrid(view);
    // With nothing checked, the position is INVALID_POSITION and getItemAtPosition returns null
    // for it. The instanceof test then fails and the empty string is returned.
    AvatarItem avatarItem = (AvatarItem) grid.getItemAtPosition(grid.getCheckedItemPosition());
    if (avatarItem instanceof AvatarUrlImageItem) {
      AvatarUrlImageItem idAvatarItem = (AvatarUrlImageItem) avatarItem;
      return idAvatarItem.getUrl();
    }
    return "";
  }

  public Bitmap getSelectedAvatarBitmap() {
    if (view == null) {
      return null;
    }

    GridView grid = findAvatarGrid(view);
    AvatarItem avatarItem = (AvatarItem) grid.getItemAtPosition(grid.getCheckedItemPosition());
    if (avatarItem instanceof AvatarImageDescriptionItem) {
      AvatarImageDescriptionItem bitmapAvatarItem = (AvatarImageDescriptionItem) avatarItem;
      return bitmapAvatarItem.bitmap;
    }
    return null;
  }
}
