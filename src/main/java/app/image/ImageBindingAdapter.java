package app.image;

import android.widget.ImageView;

import app.util.ViewHelpers;

/**
 * Binding adapter that loads an image URL into an ImageView.
 */
public class ImageBindingAdapter {
  public static void loadImage(ImageView imageView, String url) {
    ViewHelpers.loadImage(imageView, url, imageView.getContext());
  }
}
