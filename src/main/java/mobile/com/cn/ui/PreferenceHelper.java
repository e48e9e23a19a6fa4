/*
 * Wraps one private SharedPreferences file named after the package plus "_preference", and stores
 * a user model string under "user_model".
 */
package mobile.com.cn.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private SharedPreferences preferences;
    private String preferenceName;
    private static PreferenceHelper instance;

    public PreferenceHelper(Context context) {
        preferenceName = context.getPackageName() + "_preference";
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * The instance keeps the context from the first call; contexts passed later are ignored.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }


    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void setUserModel(String content) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_model", content);
        // commit writes synchronously and returns whether it succeeded, but that result is ignored
        // here.
        editor.commit();
    }

    public String getUserModel() {
        // Returns "" when nothing has been stored yet.
        return preferences.getString("user_model","");
    }
}
