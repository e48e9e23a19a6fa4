package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.DLAT;
import static stubs.server.StandInServer.DLNG;
import static stubs.server.StandInServer.city;
import static stubs.server.StandInServer.dbl;
import static stubs.server.StandInServer.need;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.str;

/**
 * Stand-in backend part for the app's modules "bus" and "water": lines, stations, running buses and boats of
 * city.json. Coordinates go out shifted into the server's space (CoordinateConverter.toOffset) and come in shifted;
 * stops away and minutes are computed from each vehicle's position (stop index + progress to the next stop).
 * A route-station id (rsi) is routeId*100 + direction*50 + stop index.
 */
class Lines {
    /** One stop of one line direction. */
    static class Stop {
        JsonObject line, station;
        int dir, idx;
        Stop(JsonObject line, int dir, int idx, JsonObject station) { this.line = line; this.dir = dir; this.idx = idx; this.station = station; }
        int rsi() { return Integer.parseInt(id(line)) * 100 + dir * 50 + idx; }
        boolean last() { return idx == stops(line, dir).size() - 1; }
    }

    static JsonElement call(String kind, String action, JsonObject q) {
        boolean water = kind.equals("water");
        switch (action) {
            case "getByName": return search(kind, need(q, "name"));
            case "station/getByCoord":
            case "station/getFullStationByCoord":
                return near(kind, water, dbl(q, "latitude") - DLAT, dbl(q, "longitude") - DLNG, num(q, "range", 500));
            case "station/getByStationNameId": {
                JsonObject st = station(kind, need(q, "stationNameId"));
                JsonObject o = new JsonObject();
                o.addProperty("i", id(st));
                o.add("n", st.get("name"));
                o.addProperty("la", lat(st));
                o.addProperty("lo", lng(st));
                JsonArray out = new JsonArray();
                out.add(o);
                return out;
            }
            case "routeStation/getByStation": {
                JsonObject st = station(kind, need(q, "stationNameId"));
                JsonObject out = new JsonObject();
                out.addProperty("i", Integer.parseInt(id(st)));
                out.add("n", st.get("name"));
                JsonArray l = new JsonArray();
                for (Stop s : stopsAt(kind, id(st))) {
                    JsonObject r = new JsonObject();
                    r.add("rn", s.line.get("name"));
                    JsonArray stops = stops(s.line, s.dir);
                    r.add("dn", stops.get(stops.size() - 1).getAsJsonObject().get("name"));
                    r.addProperty("d", s.dir);
                    r.addProperty("ri", Integer.parseInt(id(s.line)));
                    r.addProperty("rsi", s.rsi());
                    if (water) {
                        List<Double> w = approaching(kind, s);
                        r.addProperty("WaterStation", w.isEmpty() ? -1 : count(w.get(0)));
                        r.addProperty("WaterTime", w.isEmpty() ? "" : minutes(kind, w.get(0)) + "分钟");
                    }
                    l.add(r);
                }
                if (l.size() > 0) out.add("l", l);
                return out;
            }
            case "runbus/getByStation": {
                JsonArray out = new JsonArray();
                for (Stop s : stopsAt(kind, id(station(kind, need(q, "stationNameId"))))) {
                    List<Double> w = approaching(kind, s);
                    JsonObject o = new JsonObject();
                    o.addProperty("i", s.rsi());
                    o.addProperty("c", w.isEmpty() ? -1 : count(w.get(0)));
                    if (!water) o.addProperty("time", w.isEmpty() ? 0 : minutes(kind, w.get(0)));
                    out.add(o);
                }
                return out;
            }
            case "routeStation/getByRouteIdAndDirection": {
                JsonObject line = line(kind, need(q, "routeId"));
                int dir = num(q, "direction", 0);
                JsonObject out = new JsonObject();
                out.add("rn", line.get("name"));
                out.addProperty("d", String.valueOf(dir));
                out.addProperty("ft", str(line, "startTime").replace(":", ""));
                out.addProperty("lt", str(line, "endTime").replace(":", ""));
                JsonArray l = new JsonArray();
                for (Stop s : stopsOf(line, dir)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("i", String.valueOf(s.rsi()));
                    o.addProperty("si", id(s.station));
                    o.add("n", s.station.get("name"));
                    o.addProperty("sni", id(s.station));
                    if (water) o.addProperty("st", "3");
                    else {
                        o.addProperty("brt", 0);
                        o.addProperty("sw", 0);
                    }
                    l.add(o);
                }
                out.add("l", l);
                return out;
            }
            case "runbus/getByRouteAndDirection": {
                JsonObject line = line(kind, need(q, "routeId"));
                int dir = num(q, "direction", 0);
                JsonArray out = new JsonArray();
                for (Stop s : stopsOf(line, dir)) {
                    JsonObject o = new JsonObject();
                    JsonArray bl = new JsonArray(), bbl = new JsonArray();
                    for (JsonObject v : vehicles(kind, line, dir))
                        if (num(v, "at", 0) == s.idx) (dbl(v, "progress") == 0 ? bl : bbl).add(raw(v, water, line, dir));
                    o.add("bl", bl);
                    o.add("bbl", bbl);
                    out.add(o);
                }
                return out;
            }
            case "roadBlockLevel/getByRouteAndDirection": {
                JsonObject line = line(kind, need(q, "routeId"));
                int dir = num(q, "direction", 0);
                JsonArray levels = city().getAsJsonObject("roadBlock").getAsJsonArray(id(line));
                int n = stops(line, dir).size();
                JsonArray out = new JsonArray();
                for (int i = 0; i < n; i++) out.add(levels == null ? 1 : levels.get(dir == 0 ? i : n - 1 - i).getAsInt());
                return out;
            }
            case "routeStation/getNearStationByRoute": {
                JsonObject line = line(kind, need(q, "routeId"));
                double lat = dbl(q, "latitude") - DLAT, lng = dbl(q, "longitude") - DLNG;
                Stop best = null;
                for (Stop s : stopsOf(line, num(q, "direction", 0)))
                    if (best == null || dist(lat, lng, s.station) < dist(lat, lng, best.station)) best = s;
                JsonObject o = new JsonObject();
                o.addProperty("i", String.valueOf(best.rsi()));
                o.add("n", best.station.get("name"));
                o.addProperty("distance", String.valueOf(Math.round(dist(lat, lng, best.station))));
                o.addProperty("lat", String.valueOf(lat(best.station)));
                o.addProperty("lng", String.valueOf(lng(best.station)));
                return o;
            }
            case "info/waitTime": {
                String rsi = need(q, "routeStationId");
                JsonObject o = new JsonObject();
                o.addProperty("id", rsi);
                o.add("list", waits(kind, byRsi(kind, Integer.parseInt(rsi)), num(q, "num", 3)));
                return o;
            }
            case "info/waitTimeByLSName": return waitByNames(kind, q);
            case "routeSub/getBySubId": return timeline(kind, q);
            case "route/getMapByRouteID": {
                JsonObject line = line(kind, need(q, "routeId"));
                JsonArray out = new JsonArray();
                JsonObject prev = null;
                for (Stop s : stopsOf(line, num(q, "direction", 0))) {
                    if (prev != null) out.add(point("0", "", "", round((lat(prev) + lat(s.station)) / 2), round((lng(prev) + lng(s.station)) / 2)));
                    out.add(point("1", str(s.station, "name"), id(s.station), lat(s.station), lng(s.station)));
                    prev = s.station;
                }
                return out;
            }
        }
        throw new StandInServer.Refusal("接口不存在: " + kind + "/" + action);
    }

    // ---------------------------------------------------------------- jobs

    static JsonObject search(String kind, String name) {
        JsonArray routes = new JsonArray(), stations = new JsonArray();
        for (JsonElement e : lines(kind)) {
            JsonObject line = e.getAsJsonObject();
            String n = str(line, "name");
            if (!n.contains(name) && !name.contains(n)) continue;
            JsonArray stops = stops(line, 0);
            routes.add(sam(id(line), n, "", str(stops.get(0).getAsJsonObject(), "name"), str(stops.get(stops.size() - 1).getAsJsonObject(), "name")));
        }
        for (JsonObject st : stations(kind).values())
            if (str(st, "name").contains(name)) stations.add(sam(id(st), str(st, "name"), String.valueOf(lineNames(kind, id(st)).size()), "", ""));
        JsonObject out = new JsonObject();
        out.add("route", routes);
        out.add("station", stations);
        return out;
    }

    static JsonArray near(String kind, boolean water, double lat, double lng, int range) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject st : stations(kind).values()) if (dist(lat, lng, st) <= range) found.add(st);
        found.sort((a, b) -> Double.compare(dist(lat, lng, a), dist(lat, lng, b)));
        JsonArray out = new JsonArray();
        for (JsonObject st : found) {
            JsonObject o = new JsonObject();
            List<String> names = lineNames(kind, id(st));
            o.addProperty("i", id(st));
            o.add("n", st.get("name"));
            o.addProperty("c", String.valueOf(names.size()));
            o.addProperty("trip", String.join(",", names));
            o.addProperty("isStation", true);
            if (water) {
                o.addProperty("la", String.valueOf(lat(st)));
                o.addProperty("lo", String.valueOf(lng(st)));
            } else {
                o.addProperty("la", lat(st));
                o.addProperty("lo", lng(st));
            }
            out.add(o);
        }
        return out;
    }

    /** Transfer plan: the wait at station sn for each requested line (name as AMap gives it) heading to en. */
    static JsonObject waitByNames(String kind, JsonObject q) {
        String sn = need(q, "sn"), en = str(q, "en");
        JsonArray list = new JsonArray();
        JsonArray ln = q.getAsJsonArray("ln");
        for (int k = 0; ln != null && k < ln.size(); k++) {
            String asked = ln.get(k).getAsString(), name = asked.replaceAll("[(（].*$", "").trim();
            for (JsonElement e : lines(kind)) {
                JsonObject line = e.getAsJsonObject();
                if (!str(line, "name").equals(name)) continue;
                for (int dir = 0; dir < 2; dir++) {
                    int from = -1, to = -1;
                    List<Stop> stops = stopsOf(line, dir);
                    for (Stop s : stops) {
                        if (str(s.station, "name").equals(sn)) from = s.idx;
                        if (str(s.station, "name").equals(en)) to = s.idx;
                    }
                    if (from < 0 || (en != null && to >= 0 && to < from) || from == stops.size() - 1) continue;
                    JsonObject o = new JsonObject();
                    o.add("rln", line.get("name"));
                    o.addProperty("ln", asked);
                    o.addProperty("lid", id(line));
                    o.addProperty("busMapLineid", id(line));
                    o.addProperty("d", String.valueOf(dir));
                    o.addProperty("rsid", String.valueOf(stops.get(from).rsi()));
                    o.add("list", waits(kind, stops.get(from), num(q, "num", 1)));
                    list.add(o);
                    break;
                }
            }
        }
        if (list.size() == 0) throw new StandInServer.Refusal("暂无预测信息");
        JsonObject out = new JsonObject();
        out.addProperty("sn", sn);
        out.addProperty("rsn", sn);
        out.add("list", list);
        return out;
    }

    /** One bus's timeline: minutes to each stop ahead, "-1" for the stops it has passed. */
    static JsonObject timeline(String kind, JsonObject q) {
        String busId = need(q, "busId");
        for (JsonElement e : vehicles(kind)) {
            JsonObject v = e.getAsJsonObject();
            if (!busId.equals(str(v, "id"))) continue;
            JsonObject line = line(kind, str(v, "line"));
            int dir = num(v, "direction", 0);
            double pos = pos(v);
            JsonObject out = new JsonObject();
            out.add("t", v.get("type"));
            out.add("n", line.get("name"));
            out.add("nb", v.get("no"));
            out.add("fbt", line.get("startTime"));
            JsonArray l = new JsonArray();
            for (Stop s : stopsOf(line, dir)) {
                JsonObject o = new JsonObject();
                o.addProperty("i", id(s.station));
                o.addProperty("ti", s.idx < pos ? "-1" : String.valueOf(minutes(kind, s.idx - pos)));
                o.add("n", s.station.get("name"));
                l.add(o);
            }
            out.add("l", l);
            return out;
        }
        throw new StandInServer.Refusal("暂无该车辆信息");
    }

    // ---------------------------------------------------------------- data

    static JsonArray lines(String kind) { return city().getAsJsonArray(kind.equals("water") ? "waterLines" : "busLines"); }

    static String id(JsonObject o) { return o.get("id").getAsString(); }

    static double lat(JsonObject st) { return round(st.get("lat").getAsDouble() + DLAT); }

    static double lng(JsonObject st) { return round(st.get("lng").getAsDouble() + DLNG); }

    static double round(double d) { return Math.round(d * 1e6) / 1e6; }

    static JsonObject line(String kind, String id) {
        for (JsonElement e : lines(kind)) if (id(e.getAsJsonObject()).equals(id)) return e.getAsJsonObject();
        throw new StandInServer.Refusal("暂无该线路信息");
    }

    static JsonArray stops(JsonObject line, int dir) {
        for (JsonElement d : line.getAsJsonArray("directions"))
            if (d.getAsJsonObject().get("direction").getAsInt() == dir) return d.getAsJsonObject().getAsJsonArray("stations");
        throw new StandInServer.Refusal("暂无该方向信息");
    }

    static List<Stop> stopsOf(JsonObject line, int dir) {
        List<Stop> out = new ArrayList<Stop>();
        JsonArray stops = stops(line, dir);
        for (int i = 0; i < stops.size(); i++) out.add(new Stop(line, dir, i, stops.get(i).getAsJsonObject()));
        return out;
    }

    static List<Stop> allStops(String kind) {
        List<Stop> out = new ArrayList<Stop>();
        for (JsonElement e : lines(kind))
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("directions"))
                out.addAll(stopsOf(e.getAsJsonObject(), d.getAsJsonObject().get("direction").getAsInt()));
        return out;
    }

    /** The stops at a station where a vehicle still goes on (not the terminal). */
    static List<Stop> stopsAt(String kind, String stationId) {
        List<Stop> out = new ArrayList<Stop>();
        for (Stop s : allStops(kind)) if (id(s.station).equals(stationId) && !s.last()) out.add(s);
        return out;
    }

    static Map<String, JsonObject> stations(String kind) {
        Map<String, JsonObject> out = new LinkedHashMap<String, JsonObject>();
        for (Stop s : allStops(kind)) out.put(id(s.station), s.station);
        return out;
    }

    static JsonObject station(String kind, String id) {
        JsonObject st = stations(kind).get(id);
        if (st == null) throw new StandInServer.Refusal("暂无该站点信息");
        return st;
    }

    static List<String> lineNames(String kind, String stationId) {
        List<String> out = new ArrayList<String>();
        for (Stop s : allStops(kind))
            if (id(s.station).equals(stationId) && !out.contains(str(s.line, "name"))) out.add(str(s.line, "name"));
        return out;
    }

    static Stop byRsi(String kind, int rsi) {
        JsonObject line = line(kind, String.valueOf(rsi / 100));
        List<Stop> stops = stopsOf(line, rsi % 100 / 50);
        if (rsi % 50 >= stops.size()) throw new StandInServer.Refusal("暂无该站点信息");
        return stops.get(rsi % 50);
    }

    static JsonArray vehicles(String kind) {
        return city().getAsJsonObject("running").getAsJsonArray(kind.equals("water") ? "boats" : "buses");
    }

    static List<JsonObject> vehicles(String kind, JsonObject line, int dir) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : vehicles(kind)) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "line").equals(id(line)) && num(v, "direction", 0) == dir) out.add(v);
        }
        return out;
    }

    static double pos(JsonObject v) { return num(v, "at", 0) + dbl(v, "progress"); }

    /** Distances (in stops) of the vehicles still to reach this stop, nearest first. */
    static List<Double> approaching(String kind, Stop s) {
        List<Double> out = new ArrayList<Double>();
        for (JsonObject v : vehicles(kind, s.line, s.dir)) if (s.idx - pos(v) >= 0) out.add(s.idx - pos(v));
        out.sort(null);
        return out;
    }

    static int count(double stops) { return (int) Math.ceil(stops - 1e-9); }

    static int minutes(String kind, double stops) {
        double perStop = city().getAsJsonObject("running").get(kind.equals("water") ? "boatMinutesPerStop" : "busMinutesPerStop").getAsDouble();
        return (int) Math.round(stops * perStop);
    }

    /** num entries {count, time}; count -1 (not started) where fewer vehicles are on the way. */
    static JsonArray waits(String kind, Stop s, int num) {
        List<Double> w = approaching(kind, s);
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.max(num, 1); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("count", i < w.size() ? count(w.get(i)) : -1);
            o.addProperty("time", i < w.size() ? minutes(kind, w.get(i)) : 0);
            out.add(o);
        }
        return out;
    }

    /** A running vehicle as the app's BusRawModel / WaterRawModel, placed between its stop and the next. */
    static JsonObject raw(JsonObject v, boolean water, JsonObject line, int dir) {
        JsonArray stops = stops(line, dir);
        int at = num(v, "at", 0);
        double p = dbl(v, "progress");
        JsonObject a = stops.get(at).getAsJsonObject(), b = stops.get(Math.min(at + 1, stops.size() - 1)).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("i", str(v, "id"));
        o.addProperty("si", id(a));
        o.addProperty("t", str(v, "type"));
        o.addProperty("la", String.valueOf(round(lat(a) + (lat(b) - lat(a)) * p)));
        o.addProperty("lo", String.valueOf(round(lng(a) + (lng(b) - lng(a)) * p)));
        if (!water) {
            o.addProperty("no", str(v, "no"));
            o.addProperty("sub", id(line) + "_" + dir);
        }
        return o;
    }

    static JsonObject sam(String i, String n, String c, String start, String end) {
        JsonObject o = new JsonObject();
        o.addProperty("i", i);
        o.addProperty("n", n);
        o.addProperty("c", c);
        o.addProperty("start", start);
        o.addProperty("end", end);
        return o;
    }

    static JsonObject point(String iss, String sn, String sid, double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("iss", iss);
        o.addProperty("sn", sn);
        o.addProperty("sid", sid);
        o.addProperty("lat", String.valueOf(lat));
        o.addProperty("lng", String.valueOf(lng));
        return o;
    }

    /** Metres between a GCJ-02 point and a station. */
    static double dist(double lat, double lng, JsonObject st) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(st.get("lat").getAsDouble());
        double dla = la2 - la1, dlo = Math.toRadians(st.get("lng").getAsDouble() - lng);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
