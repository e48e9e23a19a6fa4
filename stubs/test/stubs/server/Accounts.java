package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

import static stubs.server.StandInServer.need;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.str;

/**
 * Stand-in backend part for the app's account modules "user" (guest/phone/third-party login, register, password
 * reset, profile, online data, collections) and "captcha" (SMS codes). Users are kept in memory with the password
 * digest the app sent at register/reset; login compares the digest it sends.
 */
class Accounts {
    static final String[] PROFILE = {"uname", "pic", "rname", "age", "sex", "tel", "email", "city", "birthday"};

    static JsonElement user(String action, JsonObject q, JsonObject rp) {
        switch (action) {
            case "guestLoad": {
                String devno = str(rp, "devno");
                for (JsonObject u : StandInServer.users().values())
                    if (devno != null && devno.equals(str(u, "guestOf"))) return login(u);
                JsonObject u = create(StandInServer.GUEST_TEL, null);
                u.addProperty("uname", "游客" + u.get("id").getAsInt());
                u.addProperty("guestOf", devno);
                return login(u);
            }
            case "login": {
                JsonObject u = StandInServer.user(need(q, "tel"));
                if (u == null || StandInServer.GUEST_TEL.equals(str(u, "tel"))) throw new StandInServer.Refusal("该用户不存在");
                if (!need(q, "pwd").equals(str(u, "pwd"))) throw new StandInServer.Refusal("密码错误");
                return login(u);
            }
            case "add": {
                String tel = tel(q);
                if (StandInServer.user(tel) != null) throw new StandInServer.Refusal("该手机号已注册");
                JsonObject u = create(tel, need(q, "pwd"));
                u.addProperty("uname", tel);
                return login(u);
            }
            case "resetPwd": {
                JsonObject u = StandInServer.user(tel(q));
                if (u == null) throw new StandInServer.Refusal("该手机号未注册");
                u.addProperty("pwd", need(q, "pwd"));
                return new com.google.gson.JsonPrimitive("密码重置成功");
            }
            case "addThirdsys": {
                JsonObject u = third(q);
                if (u == null) {
                    u = create("", null);
                    u.addProperty("openid", need(q, "openid"));
                    u.addProperty("type", num(q, "type", 0));
                    copy(q, u);
                }
                return login(u);
            }
            case "addThirdsysTel": {
                JsonObject u = third(q);
                if (u == null) throw new StandInServer.Refusal("该第三方账号不存在");
                u.addProperty("tel", tel(q));
                return login(u);
            }
            case "getUserByID": {
                JsonObject u = byId(num(q, "id", -1));
                JsonObject m = new JsonObject();
                m.add("id", u.get("id"));
                for (String k : PROFILE) if (u.has(k)) m.add(k, u.get(k));
                return m;
            }
            case "updateUser": {
                copy(q, byId(num(q, "id", -1)));
                return null;
            }
            case "onlineData":
                return null;
            case "userCollect/getByUID": {
                byId(num(q, "uid", -1));
                int type = num(q, "type", 0);
                String moduleno = str(q, "moduleno");
                JsonArray out = new JsonArray();
                for (JsonObject c : StandInServer.collectionsOf(num(q, "uid", -1)))
                    if ((moduleno == null || moduleno.equals(str(c, "moduleno"))) && (type == 0 || type == num(c, "type", 0))) {
                        JsonObject o = c.deepCopy();
                        o.remove("moduleno");
                        out.add(o);
                    }
                return out;
            }
            case "userCollect/add": {
                byId(num(q, "uid", -1));
                List<JsonObject> list = StandInServer.collectionsOf(num(q, "uid", -1));
                String resid = need(q, "resid");
                for (JsonObject c : list)
                    if (resid.equals(str(c, "resid")) && num(c, "type", 0) == num(q, "type", 0) && str(q, "moduleno").equals(str(c, "moduleno")))
                        throw new StandInServer.Refusal("已收藏");
                JsonObject c = new JsonObject();
                c.addProperty("id", StandInServer.newId());
                c.addProperty("type", num(q, "type", 0));
                c.addProperty("moduleno", str(q, "moduleno"));
                c.addProperty("resid", resid);
                c.addProperty("title", str(q, "title"));
                c.addProperty("content", str(q, "content"));
                c.addProperty("time", StandInServer.now("yyyy-MM-dd HH:mm:ss"));
                list.add(c);
                JsonObject ok = new JsonObject();
                ok.addProperty("message", "收藏成功");
                ok.add("id", c.get("id"));
                return ok;
            }
            case "userCollect/cancel": {
                int id = num(q, "id", -1);
                for (Iterator<JsonObject> it = StandInServer.collectionsOf(num(q, "uid", -1)).iterator(); it.hasNext(); )
                    if (num(it.next(), "id", 0) == id) {
                        it.remove();
                        return null;
                    }
                throw new StandInServer.Refusal("收藏不存在");
            }
        }
        throw new StandInServer.Refusal("接口不存在: user/" + action);
    }

    static JsonElement captcha(String action, JsonObject q) {
        String tel = tel(q);
        if (action.equals("getCaptcha")) {
            // type 2 is "forgot password": only for a registered phone.
            if (num(q, "type", 0) == 2 && StandInServer.user(tel) == null) throw new StandInServer.Refusal("该手机号未注册");
            StandInServer.codes().put(tel, StandInServer.newCode());
            return new com.google.gson.JsonPrimitive("验证码已发送");
        }
        if (action.equals("check")) {
            String code = StandInServer.codes().get(tel);
            if (code == null || !code.equals(str(q, "code"))) throw new StandInServer.Refusal("验证码错误");
            return new com.google.gson.JsonPrimitive("验证成功");
        }
        throw new StandInServer.Refusal("接口不存在: captcha/" + action);
    }

    static String tel(JsonObject q) {
        String tel = need(q, "tel");
        if (!tel.matches("1\\d{10}")) throw new StandInServer.Refusal("手机号码格式不正确");
        return tel;
    }

    static JsonObject create(String tel, String pwd) {
        JsonObject u = new JsonObject();
        u.addProperty("id", StandInServer.newId());
        u.addProperty("tel", tel);
        if (pwd != null) u.addProperty("pwd", pwd);
        u.addProperty("city", StandInServer.city().getAsJsonObject("city").get("name").getAsString());
        u.addProperty("sex", 1);
        u.addProperty("age", 0);
        u.addProperty("pic", "");
        StandInServer.users().put(u.get("id").getAsInt(), u);
        return u;
    }

    static JsonObject byId(int id) {
        JsonObject u = StandInServer.users().get(id);
        if (u == null) throw new StandInServer.Refusal("用户不存在");
        return u;
    }

    static JsonObject third(JsonObject q) {
        String openid = need(q, "openid");
        for (JsonObject u : StandInServer.users().values())
            if (openid.equals(str(u, "openid")) && num(u, "type", 0) == num(q, "type", 0)) return u;
        return null;
    }

    /** Copies the profile fields the request holds; a base64 picture is kept and served as a URL. */
    static void copy(JsonObject q, JsonObject u) {
        for (String k : PROFILE) {
            if (k.equals("tel") || !q.has(k) || q.get(k).isJsonNull()) continue;
            String v = q.get(k).getAsString();
            if (k.equals("pic") && !v.isEmpty() && !v.startsWith("http"))
                u.addProperty(k, StandInServer.storePicture("user/" + u.get("id").getAsInt() + "_" + StandInServer.newId() + ".png", v));
            else u.add(k, q.get(k));
        }
    }

    /** UserData as the app keeps it, with a fresh token for each login. */
    static JsonObject login(JsonObject u) {
        JsonObject d = new JsonObject();
        d.add("id", u.get("id"));
        for (String k : new String[] {"city", "openid", "pic", "pwd", "tel", "uname"}) if (u.has(k)) d.add(k, u.get(k));
        d.addProperty("access_token", StandInServer.token());
        d.addProperty("refresh_token", StandInServer.token());
        return d;
    }
}
