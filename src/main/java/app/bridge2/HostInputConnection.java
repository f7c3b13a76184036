/*
 * Wraps an input connection so that rich content from a soft keyboard is turned into
 * clipboard-style data and handed to the target view. When the keyboard asks for it, read
 * permission is requested first, and the platform content info goes into a copy of the extras. If
 * the view takes the content, the commit counts as handled; otherwise, or if the permission
 * request fails, the wrapped connection's default handling runs.
 */
package app.bridge2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.bridge.ContentPayload;

import app.compat.InputInfoWrapper;

import app.content.ClipBuilder;
import app.content.ClipBuilderApi31;
import app.content.ClipBuilderCompat;
import app.content.ViewContent;

/**拦截了soft keyboard发来的content clipboard, 转换成与之格式般无二的clipboard. */
public final class HostInputConnection extends InputConnectionWrapper {

  /**
   * Its target must be the View that receives committed content.
   */
  public final ActionHandler host;

  public HostInputConnection(InputConnection inputConnection, ActionHandler host) {
    // Passing false marks the wrapped connection as not replaceable later.
    super(inputConnection, false);
    this.host = host;
  }

  @Override
  public final boolean performPrivateCommand(String action, Bundle data) {
    return super.performPrivateCommand(action, data);
  }

  /** dispatch Soft-keyboard content as clipboard. */
  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo, int flag, Bundle errorDate) {
    ContentPayload input;
    if (inputContentInfo == null) input = null;
    else input = new ContentPayload(8, new InputInfoWrapper(inputContentInfo));
    View view = (View) this.host.target;
    Bundle bundle;
    // Flag bit 1 is the platform's request to grant read permission for the content's URI.
    if ((flag & 1) != 0) {
      try {
        ((ContentSource) input.value).requestPermission();
      } catch (Exception ignore) {
        // If permission cannot be obtained, the content is not converted and the default commit
        // handles it.
        return super.commitContent(inputContentInfo, flag, errorDate);
      }
      Parcelable parcelable = (Parcelable) ((ContentSource) input.value).getContent();
      // The caller's extras are copied, not changed, before the content info is added.
      bundle = errorDate == null ? new Bundle() : new Bundle(errorDate);
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
    } else bundle = errorDate;
    ClipData content = new ClipData(((ContentSource) input.value).getDescription(), new ClipData.Item(((ContentSource) input.value).getContentUri()));
    // Chooses the API 31 builder or the compat builder by platform version; both receive the same
    // clip and source code 2.
    ClipBuilder clip = Build.VERSION.SDK_INT >= 31 ? new ClipBuilderApi31(content, 2) : new ClipBuilderCompat(content, 2);
    clip.setLinkUri(((ContentSource) input.value).getLinkUri());
    clip.setExtras(bundle);
    // A null return from setContent means the view took the content, so the commit reports
    // success.
    return ViewContent.setContent(view, clip.build()) == null ? true : super.commitContent(inputContentInfo, flag, errorDate);
  }
}
