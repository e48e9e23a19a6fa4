/*
 * Holds the signed-in user's account fields as one shared in-memory instance. The first
 * getInstance call loads it from UserDataStore. If nothing is saved or loading fails, it falls
 * back to an empty instance, so getInstance never returns null. UserDataStore.saveUserData swaps
 * in a new instance through updateUserData after persisting it. Login state comes from the numeric
 * id, and guest state from the phone number.
 */
package mobile.com.cn.ui.appdata;

import android.content.Context;

import mobile.com.cn.ui.util.UserDataStore;

public class UserData {

    private String access_token;
    private String city;
    private int id;
    private String openid;
    private String pic;
    private String pwd;
    private String refresh_token;
    private String tel;
    private String uname;

    /**
     * Shared by all callers; set lazily and replaced by updateUserData.
     */
    private static UserData userData;

    public static UserData getInstance(Context context)
    {
        if (userData == null)
        {
            UserDataStore store = new UserDataStore(context);
            userData = store.loadUserData();
            if (userData == null)
            {
                // An empty instance has id 0, so isLogin reports false until an id is set.
                userData = new UserData();
            }
        }

        return userData;
    }

    public static void updateUserData(UserData data)
    {
        // Later getInstance calls return this object; nothing is persisted here.
        userData = data;
    }

    /**
     * Private, so outside code gets instances only through getInstance or deserialization, such as
     * the Gson parse in UserDataStore.
     */
    private UserData()
    {

    }

    public String getAccess_token() {
        return access_token;
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPic() {
        return pic;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getTel() {
        return tel;
    }

    public String getUname() {
        return uname;
    }

    public boolean isLogin()
    {
        // Any positive id counts as logged in; 0, the default, and negatives do not.
        return id > 0;
    }

    /**
     * 手机号为这个，代表是游客登陆的一个状态
     */
    public boolean isGuestLogin()
    {
        return "00000000000".equals(tel);
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
