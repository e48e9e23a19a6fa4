/*
 * Persists the user record as JSON that is encrypted with AesCipher and then text-encoded into a
 * preference string, and reads it back by reversing those steps in the opposite order. Loading
 * yields null when nothing is stored or when any step throws.
 */
package mobile.com.cn.ui.util;

import android.content.Context;

import com.alnevex.nutil.TextCodec;

import mobile.com.cn.ui.PreferenceHelper;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.util2.AesCipher;

public class UserDataStore
{
    private Context context;

    public UserDataStore(Context context)
    {
        this.context = context;
    }


    public UserData loadUserData()
    {
        try
        {
            String encryptedJson = PreferenceHelper.getInstance(context).getUserModel();
            // An empty stored string means no saved user, so null is returned.
            if (!"".equals(encryptedJson))
            {
                String json = AesCipher.decrypt("KEY_PLACEHOLDER", TextCodec.decode(encryptedJson));
                UserData data = HttpConfig.gson.fromJson(json, UserData.class);
                return data;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public void saveUserData(UserData data)
    {
        String json = HttpConfig.gson.toJson(data);
        try
        {
            String encryptedJson = AesCipher.encrypt("KEY_PLACEHOLDER", json);
            PreferenceHelper.getInstance(context).setUserModel(TextCodec.encode(encryptedJson));
            // Runs only after storing succeeds, so on failure the in-memory user stays as it was.
            UserData.updateUserData(data);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
