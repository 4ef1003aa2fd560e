// Charging-server stand-in: what the start and the home tab ask for (banners, stations, open order, version, own pile).
package chargeserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import chargeserver.Api;
import chargeserver.Req;
import chargeserver.State;

public final class HomeArea implements Api.Area {
    static final Set<String> FREE = Set.of("14", "16", "21");
    static final Set<String> OCCUPIED = Set.of("12", "13", "19");
    static final Set<String> FAULT = Set.of("15", "23");

    @Override
    public void register(Api api) {
        api.add("api/v1/app/banner/findBannerList", this::banners);
        api.add("api/v1/app/station/list", this::stations);
        api.add("api/v1/app/pileorder/checkOrder", this::checkOrder);
        api.add("api/v1/app/appversion/findVersion", this::version);
        api.add("api/v1/app/custpile/defaultPileInfo", this::defaultPile);
    }

    /** bannerType 01 home messages, 02 splash ad, 03 home carousel; bannerStatus ON. */
    private Object banners(Req req, State state) {
        String type = req.text("bannerType");
        String status = req.text("bannerStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : state.table("banners")) {
            if (type != null && !type.equals(b.get("bannerType").getAsString())) continue;
            if (status != null && !status.equals(b.get("bannerStatus").getAsString())) continue;
            list.add(State.out(b));
        }
        list.sort(Comparator.comparingInt(b -> b.has("sort") ? b.get("sort").getAsInt() : 0));
        return list;
    }

    /**
     * Stations nearest first from the sent lat/lon, with stationDistance in km and current price and pile counts.
     * pageNum starts at 0; pageNum or pageSize -1 means all. stationName filters by name, overDistance (km) by distance.
     */
    private Object stations(Req req, State state) {
        double lat = req.number("lat", Double.NaN), lon = req.number("lon", Double.NaN);
        String name = req.text("stationName");
        double maxKm = req.number("overDistance", -1);
        int pageNum = req.integer("pageNum", 0), pageSize = req.integer("pageSize", 10);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : state.table("stations")) {
            if (name != null && !s.get("stationName").getAsString().contains(name)) continue;
            double km = Double.isNaN(lat) || Double.isNaN(lon) ? 0
                    : State.distanceKm(lat, lon, s.get("rtLat").getAsDouble(), s.get("rtLon").getAsDouble());
            if (maxKm > 0 && km > maxKm) continue;
            JsonObject o = State.out(s);
            o.addProperty("stationDistance", Math.round(km * 100) / 100.0);
            summarise(state, s, o);
            list.add(o);
        }
        list.sort(Comparator.comparingDouble(o -> o.get("stationDistance").getAsDouble()));
        if (pageNum < 0 || pageSize < 0) return list;
        int from = Math.min(list.size(), pageNum * pageSize);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** Adds chargeAmt (lowest price per kWh now) and the pile counts of a station. */
    static void summarise(State state, JsonObject station, JsonObject o) {
        Double price = null;
        for (String pileType : new String[]{"01", "02"}) {
            JsonArray slots = state.priceSlots(station, pileType);
            JsonObject slot = slots == null ? null : State.slotAt(slots, state.now().toLocalTime());
            if (slot != null) {
                double v = slot.get("totalVal").getAsDouble();
                price = price == null ? v : Math.min(price, v);
            }
        }
        if (price != null) o.addProperty("chargeAmt", price);
        int total = 0, free = 0, charging = 0, occupied = 0, fault = 0, offline = 0, ac = 0, dc = 0;
        String stationNo = station.get("stationNo").getAsString();
        for (JsonObject pile : state.table("piles")) {
            if (!stationNo.equals(pile.get("stationNo").getAsString())) continue;
            total++;
            if ("01".equals(pile.get("pileType").getAsString())) ac++;
            else dc++;
            String code = pileStatus(pile);
            if (FREE.contains(code)) free++;
            else if ("11".equals(code)) charging++;
            else if (OCCUPIED.contains(code)) occupied++;
            else if (FAULT.contains(code)) fault++;
            else offline++;
        }
        o.addProperty("totalPileCount", total);
        o.addProperty("freePileCount", free);
        o.addProperty("chargingPileCount", charging);
        o.addProperty("occupyPileCount", occupied);
        o.addProperty("errorPileCount", fault);
        o.addProperty("outLinePileCount", offline);
        o.addProperty("correctPileCount", total - fault - offline);
        o.addProperty("acPileCount", String.valueOf(ac));
        o.addProperty("dcPileCount", String.valueOf(dc));
    }

    /** A pile is free if any gun is free, else charging if any gun charges, else its first gun's state. */
    static String pileStatus(JsonObject pile) {
        String first = null;
        boolean charging = false;
        for (JsonElement g : pile.getAsJsonArray("guns")) {
            String code = g.getAsJsonObject().get("pileStatusDetailCode").getAsString();
            if (FREE.contains(code)) return code;
            charging |= "11".equals(code);
            if (first == null) first = code;
        }
        return charging ? "11" : first == null ? "22" : first;
    }

    /** CheckOrderBean: the user's unpaid order (checkStatus 01/04) or running one (02); no data otherwise. */
    private Object checkOrder(Req req, State state) {
        String userId = state.requireUser(req).get("userId").getAsString();
        String pileType = req.text("pileType");
        PublicArea.advance(state);
        JsonObject charging = null;
        for (JsonObject order : state.table("orders")) {
            if (!order.has("_owner") || !userId.equals(order.get("_owner").getAsString())) continue;
            if (pileType != null && !pileType.equals(order.get("pileType").getAsString())) continue;
            String status = order.get("status").getAsString();
            if ("01".equals(status) || "04".equals(status)) return withCheckStatus(order, status);
            if ("01".equals(order.get("chargeStepCode").getAsString())) charging = order;
        }
        return charging == null ? null : withCheckStatus(charging, "02");
    }

    private static JsonObject withCheckStatus(JsonObject order, String checkStatus) {
        JsonObject o = State.out(order);
        o.addProperty("checkStatus", checkStatus);
        return o;
    }

    /** CheckVersion: the newest version of the platform ("01" Android). */
    private Object version(Req req, State state) {
        String platform = req.text("platform");
        JsonObject newest = null;
        for (JsonObject v : state.table("appVersions")) {
            if (platform != null && !platform.equals(v.get("platform").getAsString())) continue;
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = v;
        }
        return newest == null ? null : State.out(newest);
    }

    /** PrivatePileBean.ContentBean: the user's default private pile (the one marked _default, else the first); none gives no data. */
    private Object defaultPile(Req req, State state) {
        String userId = state.requireUser(req).get("userId").getAsString();
        JsonObject chosen = null;
        for (JsonObject p : state.table("privatePiles")) {
            if (!p.has("_owner") || !userId.equals(p.get("_owner").getAsString())) continue;
            if (p.has("_default") && p.get("_default").getAsBoolean()) return State.out(p);
            if (chosen == null) chosen = p;
        }
        return chosen == null ? null : State.out(chosen);
    }
}
