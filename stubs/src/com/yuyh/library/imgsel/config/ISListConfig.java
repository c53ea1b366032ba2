/*
 * Stand-in for ImgSel's picker settings (com.yuyh.library.imgsel.config.ISListConfig and its
 * Builder), which no registry serves. The picker reads them: single or multiple choice up to maxNum,
 * a centre crop at the asked size, and the colours and texts of its title bar. It has no camera tile
 * and remembers no earlier choice, so needCamera and rememberSelected change nothing.
 */
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect;
    public int maxNum = 9;
    public boolean needCrop;
    public int aspectX = 1, aspectY = 1, outputX = 400, outputY = 400;
    public String title;
    public int titleColor, titleBgColor, btnTextColor, btnBgColor, statusBarColor, backResId;
    public String allImagesText;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        /** The crop's shape (aspectX:aspectY) and the size of the picture it gives. */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder allImagesText(String text) {
            config.allImagesText = text;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
