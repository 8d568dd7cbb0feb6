/*
 * Plain holders for the JSON arguments pages send to the web bridge. Each is parsed with Gson by
 * field name through the shared fromJson. StatusBar is also Parcelable so it can travel as an
 * intent extra. Its field order is fixed by writeToParcel and the Parcel constructor together.
 */
package com.cyvofen.platform.service.webcontainer.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The JSON arguments that pages pass to window.bcz_system; fromJson gives null for JSON that doesn't parse.
 */
public final class JsonParams {

    static <T> T fromJson(String json, Class<T> type) {
        try {
            // Only JsonParseException, which includes syntax errors, becomes null; other runtime
            // failures still propagate. A null input gives null without an exception.
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** setTitle: {"title": "..."} */
    public static final class TitleI {
        public String title;

        public static TitleI fromJson(String json) {
            return JsonParams.fromJson(json, TitleI.class);
        }
    }

    /** customizeStatusBar, and openNativeAction's statusBar: the bar's colour (hex, no '#') and icon type (as changeTheme). */
    public static final class StatusBar implements Parcelable {
        public String backgroundColor;
        public int iconType;

        /**
         * Needed for creating an instance in code, since the Parcel constructor is
         * package-private.
         */
        public StatusBar() {
        }

        /**
         * Reads in the same order writeToParcel writes: string, then int.
         */
        StatusBar(Parcel in) {
            backgroundColor = in.readString();
            iconType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor's order; changing one side alone corrupts both
            // fields.
            dest.writeString(backgroundColor);
            dest.writeInt(iconType);
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so the flags are 0.
            return 0;
        }

        public static final Creator<StatusBar> CREATOR = new Creator<StatusBar>() {
            @Override
            public StatusBar createFromParcel(Parcel in) {
                return new StatusBar(in);
            }

            @Override
            public StatusBar[] newArray(int size) {
                return new StatusBar[size];
            }
        };
    }

    /** openNativeAction: {"title", "url", "isLandscape", "statusBar"} */
    public static final class WebActivityIntentI {
        public String title;
        public String url;
        public boolean isLandscape;
        /**
         * Parsed into StatusBar by field name too; null when the JSON has no statusBar.
         */
        public StatusBar statusBar;

        public static WebActivityIntentI fromJson(String json) {
            return JsonParams.fromJson(json, WebActivityIntentI.class);
        }
    }

    /** launchMiniProgram: {"programId", "programPath", "programType"} */
    public static final class WeChatMiniProgramParam {
        public String programId;
        public String programPath;
        public int programType;

        public static WeChatMiniProgramParam fromJson(String json) {
            return JsonParams.fromJson(json, WeChatMiniProgramParam.class);
        }
    }
}
