/*
 * Keeps one flag, whether the user agreed to the protocol, in the private preferences file
 * shared_info.
 */
package com.dorterix.game.water.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedInfoService {
    private static final String KEY_IS_AGREE_PROTOCOL = "isAgreeProtocol";
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
    }

    /**
     * The preferences are cached by the framework, so no instance is kept here.
     */
    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // False when the flag was never stored, as on a first start.
        return preferences.getBoolean(KEY_IS_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgree) {
        // apply changes the in-memory value at once and writes the file later, so an immediate
        // read already sees the new value.
        preferences.edit().putBoolean(KEY_IS_AGREE_PROTOCOL, isAgree).apply();
    }
}
