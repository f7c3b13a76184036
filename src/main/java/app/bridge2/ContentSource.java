package app.bridge2;

import android.content.ClipDescription;
import android.net.Uri;

/** Source of content committed by an input method. */
public interface ContentSource {

  /** @return The wrapped platform content object. */
  Object getContent();

  /** @return The URI of the content. */
  Uri getContentUri();

  /** @return An optional link URI for the content. */
  Uri getLinkUri();

  /** Requests permission to read the content. */
  void requestPermission();

  /** @return The description of the content. */
  ClipDescription getDescription();
}
