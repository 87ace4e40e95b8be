/*
 * Describes one slide shown in an ImageView: the image reference, an optional QR code text, how
 * the image is scaled and whether it animates.
 */
package com.lanritro.loyalty.models.slideImage;

import android.widget.ImageView;

public class SlideImage {

    private String image;
    private String qrCode;
    private ImageView.ScaleType styleType;
    private boolean isAnimation;


    /**
     * image and styleType stay null until set; the QR code starts empty and animation starts off.
     */
    public SlideImage(){
        qrCode = "";
        isAnimation = false;
    }

    public String getImage() {
        return image;
    }

    public String getQRCode() {
        return qrCode;
    }

    public ImageView.ScaleType getStyleType() {
        return styleType;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsAnimation(boolean isAnimation) {
        this.isAnimation = isAnimation;
    }

    public void setQRCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setStyleType(ImageView.ScaleType styleType) {
        this.styleType = styleType;
    }

    /**
     * Prints only image and isAnimation; the QR code and scale type are left out.
     */
    @Override
    public String toString() {
        return "SlideImage{" +
                "image = '" + image + '\'' +
                ",isAnimation = '" + isAnimation + '\'' +
                "}";
    }
}
