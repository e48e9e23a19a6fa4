package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.StandInServer.abs;
import static stubs.server.StandInServer.city;
import static stubs.server.StandInServer.now;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.str;

/**
 * Stand-in backend part for the app's information modules: "weather" (now, forecast dated from today, air, life
 * indices, city list), "congestionIndex" (area index, road broadcast ranked by speed), "traffic" (diagram picture
 * of a road) and "weibo" (notices, paged), all from city.json.
 */
class Info {
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    static JsonElement weather(String action, String code) {
        if (action.equals("citycode")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : city().getAsJsonArray("weather")) {
                JsonObject o = new JsonObject();
                o.add("code", e.getAsJsonObject().get("code"));
                o.add("name", e.getAsJsonObject().get("name"));
                out.add(o);
            }
            return out;
        }
        JsonObject w = null;
        for (JsonElement e : city().getAsJsonArray("weather")) if (str(e.getAsJsonObject(), "code").equals(code)) w = e.getAsJsonObject();
        if (w == null) throw new StandInServer.Refusal("暂无该城市天气");
        JsonArray future = new JsonArray();
        JsonArray days = w.getAsJsonArray("future");
        for (int i = 0; i < days.size(); i++) {
            JsonObject f = days.get(i).getAsJsonObject().deepCopy();
            f.addProperty("date", StandInServer.dayOffset(i, "yy-MM-dd"));
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_MONTH, i);
            f.addProperty("day", WEEK[c.get(java.util.Calendar.DAY_OF_WEEK) - 1]);
            future.add(f);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updatetime", now("yyyy-MM-dd HH:mm"));
        switch (action) {
            case "shikuang":
                out.add("shikuang", w.get("now"));
                return out;
            case "future":
                out.add("future", future);
                return out;
            case "all":
                JsonObject all = new JsonObject();
                all.add("shikuang", w.get("now"));
                all.add("airquality", w.get("airquality"));
                all.add("future", future);
                all.add("suggestion", w.get("suggestion"));
                out.add("all", all);
                return out;
        }
        throw new StandInServer.Refusal("接口不存在: weather/" + action);
    }

    static JsonObject congestion(String area) {
        for (JsonElement e : city().getAsJsonArray("congestion")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "area").equals(area)) continue;
            double index = c.get("congIndex").getAsDouble();
            JsonObject out = new JsonObject();
            out.addProperty("congName", index < 2 ? "畅通" : index < 4 ? "基本畅通" : index < 6 ? "轻度拥堵" : index < 8 ? "中度拥堵" : "严重拥堵");
            out.add("roadSpeed", c.get("roadSpeed"));
            out.add("zoneName", c.get("zoneName"));
            out.add("congIndex", c.get("congIndex"));
            return out;
        }
        throw new StandInServer.Refusal("暂无该区域路况");
    }

    /** The roads, slowest first, each told as "name(direction) level，平均车速N km/h". */
    static JsonArray broadcast() {
        List<JsonObject> roads = new ArrayList<JsonObject>();
        for (JsonElement e : city().getAsJsonObject("traffic").getAsJsonArray("roads")) roads.add(e.getAsJsonObject());
        roads.sort((a, b) -> num(a, "speed", 0) - num(b, "speed", 0));
        JsonArray out = new JsonArray();
        for (JsonObject r : roads) {
            int speed = num(r, "speed", 0);
            JsonObject o = new JsonObject();
            o.addProperty("content", str(r, "name") + "(" + str(r, "dir") + ") " + (speed < 15 ? "拥堵" : speed < 25 ? "缓行" : "畅通")
                    + "，平均车速" + speed + "km/h");
            out.add(o);
        }
        return out;
    }

    static JsonObject trafficMap(String road) {
        JsonArray roads = city().getAsJsonObject("traffic").getAsJsonArray("mapRoads");
        for (int i = 0; i < roads.size(); i++)
            if (roads.get(i).getAsString().equals(road)) {
                JsonObject out = new JsonObject();
                out.addProperty("map", abs("/xxt_img/traffic_" + i + ".png"));
                // The diagram is redrawn every 5 minutes.
                long t = new java.util.Date().getTime() / 300000 * 300000;
                out.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(t)));
                return out;
            }
        throw new StandInServer.Refusal("暂无该道路简图");
    }

    static JsonArray weibo(int pageSize, int pageIndex) {
        JsonArray all = city().getAsJsonArray("weibo"), out = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < all.size() && i < pageIndex * pageSize; i++) {
            JsonObject w = all.get(i).getAsJsonObject().deepCopy();
            w.addProperty("url", abs(str(w, "url")));
            out.add(w);
        }
        return out;
    }
}
