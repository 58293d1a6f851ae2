/*
 * Inflates the avatar crop editor layout and gives the editor fragment small operations on it.
 * These step the crop editor's rotation back or forward, attach click listeners to the accept,
 * cancel and rotate buttons, and show or hide the toolbar. Every operation first reads the
 * inherited view field and does nothing when it is null.
 */
package app.avatar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.BaseView;

import com.alvavia.alternativeui.widget.ImageCropEditorView;
import com.alvavia.android.flowpanama.R;

/**
 * UI for the crop editor displayed on the avatar editor screen.
 */
 public class AvatarCropEditorView extends BaseView {
  @Override
  protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    return inflater.inflate(R.layout.user_profile_avatar_crop_editor, container, false);
  }

  /**
   * Static so the fragment can reach the crop editor from any inflated view; the cast requires the
   * CropEditor id to be an ImageCropEditorView.
   */
  static ImageCropEditorView  findCropEditor(View view) {
    return (ImageCropEditorView) view.findViewById(R.id.CropEditor);
  }

  final void rotateCcw() {
    View view = this.view;
    if (view == null) return;
    ImageCropEditorView cropEditor = findCropEditor(view);
    cropEditor.rotation = cropEditor.rotation.previous();
    // After the rotation changes, a scale of 1 about the content centre, a clamp to bounds and an
    // invalidate run in that order, so the editor redraws the rotated content.
    cropEditor.scaleAt(1.0F, cropEditor.contentLeft + cropEditor.contentWidth / 2,
        cropEditor.contentTop + cropEditor.contentHeight / 2);
    cropEditor.clampToBounds();
    cropEditor.invalidate();
  }

  final void rotateCw() {
    View view = this.view;
    if (view == null) return;
    ImageCropEditorView cropEditor = findCropEditor(view);
    cropEditor.rotation = cropEditor.rotation.next();
    cropEditor.scaleAt(1.0F, cropEditor.contentLeft + cropEditor.contentWidth / 2,
        cropEditor.contentTop + cropEditor.contentHeight / 2);
    cropEditor.clampToBounds();
    cropEditor.invalidate();
  }

  /**
   * Passing null removes the button's click handling; the fragment does this when the options menu
   * takes over the controls.
   */
  final void setAcceptListener(View.OnClickListener listener) {
    View view = this.view;
    if (view == null) return;
    view.findViewById(R.id.AcceptButton).setOnClickListener(listener);
  }

  final void setCancelListener(View.OnClickListener listener) {
    View view = this.view;
    if (view == null) return;
    view.findViewById(R.id.CancelButton).setOnClickListener(listener);
  }

  final void setRotateCcwListener(View.OnClickListener listener) {
    View view = this.view;
    if (view == null) return;
    view.findViewById(R.id.RotateCCWButton).setOnClickListener(listener);
  }

  final void setRotateCwListener(View.OnClickListener listener) {
    View view = this.view;
    if (view == null) return;
    view.findViewById(R.id.RotateCWButton).setOnClickListener(listener);
  }

  final void setToolbarVisibility(int visibility) {
    View view = this.view;
    if (view == null) return;
    view.findViewById(R.id.Toolbar).setVisibility(visibility);
  }
}
