// Stand-in for the Google Cast framework (its module lives in Google Play services on a device).
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {

    private final String mediaIntentReceiverClassName;
    private final String expandedControllerActivityClassName;
    private final NotificationOptions notificationOptions;
    private final boolean mediaSessionEnabled;

    CastMediaOptions(Builder b) {
        mediaIntentReceiverClassName = b.mediaIntentReceiverClassName;
        expandedControllerActivityClassName = b.expandedControllerActivityClassName;
        notificationOptions = b.notificationOptions;
        mediaSessionEnabled = b.mediaSessionEnabled;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public boolean getMediaSessionEnabled() {
        return mediaSessionEnabled;
    }

    public static final class Builder {
        private String mediaIntentReceiverClassName = "com.google.android.gms.cast.framework.media.MediaIntentReceiver";
        private String expandedControllerActivityClassName;
        private NotificationOptions notificationOptions = new NotificationOptions.Builder().build();
        private boolean mediaSessionEnabled = true;

        public Builder setMediaIntentReceiverClassName(String className) {
            mediaIntentReceiverClassName = className;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions options) {
            notificationOptions = options;
            return this;
        }

        public Builder setMediaSessionEnabled(boolean enabled) {
            mediaSessionEnabled = enabled;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(this);
        }
    }
}
