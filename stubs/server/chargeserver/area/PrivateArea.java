// Charging-server stand-in: private piles (list, check and bind, 4G control, bookings, plug-and-charge, rename,
// unbind), charge records of both pile types, and the installation-progress host (service.example).
package chargeserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import chargeserver.Api;
import chargeserver.Req;
import chargeserver.State;

/**
 * A privatePiles row is one user's binding of a pile (_owner; rows without _owner are piles not yet bound).
 * What the pile itself is doing (status, charge session, booking, plug-and-charge) is kept once per pile code
 * in {@link #device}, so every user bound to the pile sees the same thing.
 */
public final class PrivateArea implements Api.Area {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A 7 kW AC home pile: 220 V, 32 A. */
    static final double KW = 7.0;

    @Override
    public void register(Api api) {
        api.add("api/v1/app/custpile/page", this::list);
        api.add("api/v1/app/pile/findPileNew", this::checkPile);
        api.add("api/v1/app/custpile/bindPileNew", this::bind);
        api.add("api/v1/app/pileorder/currentOrder", PrivateArea::currentOrder);
        api.add("api/v1/app/ota/chargeon", PrivateArea::chargeOn);
        api.add("api/v1/app/ota/chargeoff", PrivateArea::chargeOff);
        api.add("api/v1/app/bookcharge/edit", this::book);
        api.add("api/v1/app/pile/plugAndPlay", this::plugAndPlay);
        api.add("api/v1/app/pile/bindNow", this::bindNow);
        api.add("api/v1/app/custpile/editPileName", this::rename);
        api.add("api/v1/app/custpile/unBindPile", this::unbind);
        api.add("api/v1/app/pileorder/page", PrivateArea::records);
        api.add("api/v1/app/pileorder/recordInfo", PrivateArea::recordInfo);
        api.add("api/v1/order/findzdjorder", this::installOrders);
        api.add("api/v1/orderStep/findOrderStep", this::installSteps);
    }

    /** currentOrder, chargeon and chargeoff are shared with public piles: pileType "01" is a private pile, others go to PublicArea. */
    public static boolean isPrivate(Req req) {
        return "01".equals(req.text("pileType"));
    }

    // ---- piles and bindings -------------------------------------------------------------------------------

    private static String userId(Req req, State state) {
        return state.requireUser(req).get("userId").getAsString();
    }

    private static boolean ownedBy(JsonObject row, String userId) {
        return row.has("_owner") && userId.equals(row.get("_owner").getAsString());
    }

    /** The user's binding of the pile; fails if there is none. */
    private static JsonObject binding(State state, String userId, String pileCode) {
        for (JsonObject row : state.table("privatePiles")) {
            if (ownedBy(row, userId) && row.get("pileCode").getAsString().equals(pileCode)) return row;
        }
        throw Api.fail("您未绑定该充电桩");
    }

    /** The pile's own state, created from its first row: detail status code, session, booking, plug-and-charge. */
    static JsonObject device(State state, String pileCode) {
        Map<String, JsonObject> devices = state.extra("privateDevices", HashMap::new);
        return devices.computeIfAbsent(pileCode, code -> {
            JsonObject row = state.find("privatePiles", "pileCode", code);
            JsonObject d = new JsonObject();
            d.addProperty("code", row.get("pileStatusDetailCode").getAsString());
            d.addProperty("plugAndPlay", row.get("plugAndPlay").getAsString());
            d.addProperty("gunPort", "1");
            d.addProperty("onOff", "OFF");
            d.addProperty("startChargeTime", "");
            d.addProperty("endChargeTime", "");
            d.addProperty("chargeNow", "OFF");
            d.addProperty("chargeTypeCode", "");
            d.addProperty("chargeHours", "");
            d.addProperty("repeatTypeCode", "");
            d.addProperty("weeks", "");
            d.addProperty("bookChargeNo", "");
            return d;
        });
    }

    /** Detail status code (11 charging, 12/13 booked, 14 no gun, 15 fault, 16 gun in, 19 waiting, 22 offline, 23 stop). */
    static String statusName(String code) {
        switch (code) {
            case "11": return "充电中";
            case "12":
            case "13": return "预约中";
            case "14":
            case "21": return "未插枪";
            case "15": return "故障";
            case "16": return "已插枪";
            case "19": return "等待中";
            case "22": return "离线";
            case "23": return "急停";
            default: return "空闲";
        }
    }

    /** List badge code (PrivatePileAdapter): 01 free, 03 charging, 04 booked, 05 fault, 07 offline. */
    static String listStatus(String code) {
        switch (code) {
            case "11":
            case "19": return "03";
            case "12":
            case "13": return "04";
            case "15":
            case "23": return "05";
            case "22": return "07";
            default: return "01";
        }
    }

    private static final Map<String, String> LIST_NAMES = Map.of("01", "空闲", "03", "充电中", "04", "预约中", "05", "故障", "07", "离线");

    /** A binding row as sent, with the pile's live status. */
    private static JsonObject withStatus(State state, JsonObject row) {
        JsonObject o = State.out(row);
        JsonObject d = device(state, row.get("pileCode").getAsString());
        String code = d.get("code").getAsString();
        o.addProperty("pileStatusDetailCode", code);
        o.addProperty("pileStatusDetailName", statusName(code));
        o.addProperty("pileStatus", listStatus(code));
        o.addProperty("pileStatusName", LIST_NAMES.get(listStatus(code)));
        o.addProperty("plugAndPlay", d.get("plugAndPlay").getAsString());
        o.addProperty("isSelect", "N");
        return o;
    }

    /** PrivatePileBean: the user's piles, pageNo from 0. */
    private Object list(Req req, State state) {
        String userId = userId(req, state);
        int pageNo = req.integer("pageNo", 0), pageSize = req.integer("pageSize", 10);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : state.table("privatePiles")) if (ownedBy(row, userId)) mine.add(withStatus(state, row));
        JsonArray content = new JsonArray();
        for (int i = pageNo * pageSize; i < Math.min(mine.size(), (pageNo + 1) * pageSize); i++) content.add(mine.get(i));
        JsonObject data = new JsonObject();
        data.add("content", content);
        return data;
    }

    /** A pile by code, or by IMEI (typed codes may be either). */
    private static JsonObject pile(State state, String code) {
        JsonObject row = state.find("privatePiles", "pileCode", code);
        return row != null ? row : state.find("privatePiles", "imei", code);
    }

    /** CheckPileNew for a typed or scanned code: isExist, isNew, isBluetooth and the pile code. */
    private Object checkPile(Req req, State state) {
        state.requireUser(req);
        JsonObject row = pile(state, req.text("code"));
        if (row == null && req.text("imei") != null) row = state.find("privatePiles", "imei", req.text("imei"));
        // a scanned label also carries the production date and material number, which must be the pile's
        if (row != null && (mismatch(row, "productDate", req.text("productDate")) || mismatch(row, "materialNo", req.text("materialNo")))) row = null;
        JsonObject data = new JsonObject();
        if (row == null) {
            data.addProperty("isExist", "N");
            data.addProperty("isNew", "N");
            data.addProperty("isBluetooth", "N");
            return data;
        }
        String code = row.get("pileCode").getAsString();
        String status = device(state, code).get("code").getAsString();
        data.addProperty("code", code);
        data.addProperty("isExist", "Y");
        data.addProperty("isNew", row.get("isNew").getAsString());
        data.addProperty("isBluetooth", row.get("isBluetooth").getAsString());
        data.addProperty("isOnLine", "22".equals(status) ? "N" : "Y");
        data.addProperty("pileStatusDetailCode", status);
        data.addProperty("pileStatusDetailName", statusName(status));
        data.addProperty("productDate", row.get("productDate").getAsString());
        return data;
    }

    private static boolean mismatch(JsonObject row, String field, String sent) {
        return sent != null && !sent.equals(row.get(field).getAsString());
    }

    /** Binds the pile to the user under a name; the new binding becomes the user's default pile. */
    private Object bind(Req req, State state) {
        JsonObject user = state.requireUser(req);
        String userId = user.get("userId").getAsString();
        JsonObject pile = pile(state, req.text("code"));
        if (pile == null) throw Api.fail("该充电桩不存在");
        String code = pile.get("pileCode").getAsString();
        String name = req.text("pileName");
        if (name == null) throw Api.fail("请输入桩名称");
        JsonObject free = null;
        for (JsonObject row : state.table("privatePiles")) {
            if (!row.get("pileCode").getAsString().equals(code)) continue;
            if (ownedBy(row, userId)) throw Api.fail("您已绑定该充电桩");
            if (free == null && !row.has("_owner")) free = row;
        }
        if (free == null) {
            // already bound by someone else: this user shares the pile through a binding of their own
            free = pile.deepCopy();
            state.table("privatePiles").add(free);
        }
        for (JsonObject row : state.table("privatePiles")) if (ownedBy(row, userId)) row.remove("_default");
        free.addProperty("_owner", userId);
        free.addProperty("_default", true);
        free.addProperty("pileName", name);
        free.addProperty("custPhone", user.get("userPhone").getAsString());
        free.addProperty("custpileId", "CP" + state.digits(6));
        free.addProperty("createdWhen", state.now().format(TIME));
        if (req.text("imei") != null) free.addProperty("imei", req.text("imei"));
        return new JsonObject();
    }

    private Object bindNow(Req req, State state) {
        binding(state, userId(req, state), req.text("pileCode"));
        return true;
    }

    private Object rename(Req req, State state) {
        String name = req.text("pileName");
        if (name == null) throw Api.fail("请输入桩名称");
        binding(state, userId(req, state), req.text("pileCode")).addProperty("pileName", name);
        return new JsonObject();
    }

    /** UnbindResult.flag; the pile is free again once its last user unbinds it. */
    private Object unbind(Req req, State state) {
        JsonObject row = binding(state, userId(req, state), req.text("pileCode"));
        if ("11".equals(device(state, req.text("pileCode")).get("code").getAsString())) throw Api.fail("充电中无法解绑");
        row.remove("_owner");
        row.remove("_default");
        JsonObject data = new JsonObject();
        data.addProperty("flag", true);
        return data;
    }

    // ---- 4G control ---------------------------------------------------------------------------------------

    /** ChargeDetail of a private pile (pileType 01); readings are those of the running session. */
    public static Object currentOrder(Req req, State state) {
        if (!isPrivate(req)) return PublicArea.currentOrder(req, state);
        String userId = userId(req, state);
        String code = req.text("pileCode");
        JsonObject row = binding(state, userId, code);
        JsonObject d = device(state, code);
        JsonObject o = withStatus(state, row);
        for (String k : new String[]{"gunPort", "onOff", "startChargeTime", "endChargeTime", "chargeNow", "chargeTypeCode",
                "chargeHours", "weeks", "bookChargeNo"}) {
            o.add(k, d.get(k));
        }
        int users = 0;
        for (JsonObject r : state.table("privatePiles")) if (r.has("_owner") && r.get("pileCode").getAsString().equals(code)) users++;
        o.addProperty("userPhoneCount", users);
        if (d.has("_orderNo")) {
            o.addProperty("orderNo", d.get("_orderNo").getAsString());
            o.addProperty("beginTime", d.get("_begin").getAsString());
            readings(state, d, o);
        } else {
            o.addProperty("orderNo", "");
            o.addProperty("chargeHourMinute", "");
            o.addProperty("chargeVal", "");
            o.addProperty("currentU", "");
            o.addProperty("currentI", "");
        }
        return o;
    }

    /** Energy and time so far at KW; voltage and current wander a little around 220 V and 32 A. */
    private static void readings(State state, JsonObject d, JsonObject o) {
        long seconds = Math.max(0, Duration.between(LocalDateTime.parse(d.get("_begin").getAsString(), TIME), state.now()).getSeconds());
        o.addProperty("chargeHourMinute", hourMinute(seconds / 60));
        o.addProperty("chargeMin", String.valueOf(seconds / 60));
        o.addProperty("chargeVal", String.format("%.2f", KW * seconds / 3600.0));
        o.addProperty("currentU", String.format("%.1f", 219.0 + (seconds % 7) * 0.4));
        o.addProperty("currentI", String.format("%.1f", 31.5 + (seconds % 5) * 0.2));
        o.addProperty("currentP", String.format("%.1f", KW));
    }

    static String hourMinute(long minutes) {
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    /** StartResultBean: starts a session on a pile with the gun in. */
    public static Object chargeOn(Req req, State state) {
        if (!isPrivate(req)) throw Api.fail("不支持的桩类型");
        String userId = userId(req, state);
        String code = req.text("pileCode");
        binding(state, userId, code);
        JsonObject d = device(state, code);
        String status = d.get("code").getAsString();
        if ("Y".equals(d.get("plugAndPlay").getAsString())) throw Api.fail("即插即充模式，请插枪开启充电");
        switch (status) {
            case "11": throw Api.fail("充电桩正在充电");
            case "12":
            case "13": throw Api.fail("预约充电中，无法启动");
            case "14":
            case "21": throw Api.fail("枪未连接");
            case "22": throw Api.fail("充电桩离线");
            case "15":
            case "23": throw Api.fail("充电桩故障");
            default:
        }
        String orderNo = "PO" + state.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + state.digits(2);
        d.addProperty("code", "11");
        d.addProperty("_orderNo", orderNo);
        d.addProperty("_begin", state.now().format(TIME));
        d.addProperty("_owner", userId);
        JsonObject data = new JsonObject();
        data.addProperty("pileCode", code);
        data.addProperty("flag", true);
        data.addProperty("remark", "启动成功");
        data.addProperty("chargeStepName", "充电中");
        return data;
    }

    /** StartResultBean: ends the session; it becomes a finished order in the charge records. */
    public static Object chargeOff(Req req, State state) {
        if (!isPrivate(req)) return PublicArea.stopCharge(req, state);
        String userId = userId(req, state);
        String code = req.text("pileCode");
        JsonObject row = binding(state, userId, code);
        JsonObject d = device(state, code);
        if (!d.has("_orderNo")) throw Api.fail("充电桩未在充电");
        JsonObject order = new JsonObject();
        readings(state, d, order);
        order.addProperty("orderNo", d.get("_orderNo").getAsString());
        order.addProperty("_owner", d.get("_owner").getAsString());
        order.addProperty("pileType", "01");
        order.addProperty("pileCode", code);
        order.addProperty("pileName", row.get("pileName").getAsString());
        order.addProperty("gunPort", d.get("gunPort").getAsString());
        order.addProperty("userPhone", state.userById(userId).get("userPhone").getAsString());
        order.addProperty("beginTime", d.get("_begin").getAsString());
        order.addProperty("endTime", state.now().format(TIME));
        order.addProperty("weekDay", "星期" + "一二三四五六日".charAt(state.now().getDayOfWeek().getValue() - 1));
        order.add("chargeVal", new com.google.gson.JsonPrimitive(Double.parseDouble(order.get("chargeVal").getAsString())));
        order.addProperty("status", "02");
        order.addProperty("statusName", "已完成");
        order.addProperty("chargeStepCode", "02");
        order.addProperty("chargeStepName", "充电结束");
        order.addProperty("chargeOverReason", "用户主动停止");
        state.table("orders").add(order);
        d.remove("_orderNo");
        d.remove("_begin");
        d.remove("_owner");
        d.addProperty("code", "16");
        JsonObject data = new JsonObject();
        data.addProperty("pileCode", code);
        data.addProperty("flag", true);
        data.addProperty("remark", "停止成功");
        data.addProperty("chargeStepName", "充电结束");
        return data;
    }

    /**
     * PileEdit (empty): stores the booking. chargeTypeCode 01 full, 04 hours (chargeHours), 05 end time;
     * repeatTypeCode 11 weekly (weeks), 01 once, 03 old model. A booking that is on holds a pile with the gun in (13).
     */
    private Object book(Req req, State state) {
        String code = req.text("pileCode");
        binding(state, userId(req, state), code);
        JsonObject d = device(state, code);
        String onOff = "ON".equals(req.text("onOff")) ? "ON" : "OFF";
        String status = d.get("code").getAsString();
        if ("11".equals(status)) throw Api.fail("充电中无法预约");
        if ("ON".equals(onOff) && "Y".equals(d.get("plugAndPlay").getAsString())) throw Api.fail("即插即充模式，无法开启预约");
        String type = req.text("chargeTypeCode");
        if (type == null) throw Api.fail("请选择结束方式");
        d.addProperty("onOff", onOff);
        d.addProperty("chargeTypeCode", type);
        d.addProperty("startChargeTime", nonNull(req.text("startChargeTime")));
        d.addProperty("chargeNow", "ON".equals(req.text("chargeNow")) ? "ON" : "OFF");
        d.addProperty("chargeHours", "04".equals(type) ? nonNull(req.text("chargeHours")) : "");
        d.addProperty("endChargeTime", "05".equals(type) ? nonNull(req.text("endChargeTime"))
                : plusHours(d.get("startChargeTime").getAsString(), d.get("chargeHours").getAsString()));
        d.addProperty("repeatTypeCode", nonNull(req.text("repeatTypeCode")));
        d.addProperty("weeks", "11".equals(req.text("repeatTypeCode")) ? nonNull(req.text("weeks")) : "");
        if (d.get("bookChargeNo").getAsString().isEmpty()) d.addProperty("bookChargeNo", "BK" + state.digits(10));
        if ("ON".equals(onOff) && "16".equals(status)) d.addProperty("code", "13");
        if ("OFF".equals(onOff) && ("12".equals(status) || "13".equals(status))) d.addProperty("code", "16");
        return new JsonObject();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** The end of an hours-long booking: its start (HH:mm, none for midnight) plus the hours, on the clock; none without hours. */
    private static String plusHours(String start, String hours) {
        if (hours.isEmpty()) return "";
        return LocalTime.parse(start.isEmpty() ? "00:00" : start).plusHours(Long.parseLong(hours)).toString();
    }

    /** PlugAndPlay: the pile starts on its own when the gun goes in. */
    private Object plugAndPlay(Req req, State state) {
        String code = req.text("pileCode");
        binding(state, userId(req, state), code);
        JsonObject d = device(state, code);
        String status = d.get("code").getAsString();
        if ("11".equals(status)) throw Api.fail("充电中无法操作");
        if ("ON".equals(d.get("onOff").getAsString())) throw Api.fail("预约充电中无法操作");
        d.addProperty("plugAndPlay", "Y".equals(req.text("plugAndPlay")) ? "Y" : "N");
        JsonObject data = new JsonObject();
        data.addProperty("plugAndPlay", d.get("plugAndPlay").getAsString());
        return data;
    }

    // ---- charge records (both pile types) -----------------------------------------------------------------

    /** The user's orders of a pile type ("01" private, "02" public), optionally of one pile and month, newest first. */
    static List<JsonObject> orders(State state, String userId, String pileType, String pileCode, String month) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : state.table("orders")) {
            if (!ownedBy(o, userId)) continue;
            if (pileType != null && !pileType.equals(o.get("pileType").getAsString())) continue;
            if (pileCode != null && !pileCode.equals(o.get("pileCode").getAsString())) continue;
            if (month != null && !o.get("beginTime").getAsString().startsWith(month)) continue;
            list.add(o);
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get("beginTime").getAsString()).reversed());
        return list;
    }

    /** PublicRecord / PrivateRecordBean list: chargeMonth yyyy-MM, pileType, pileCode (optional), pageNum from 0. */
    public static Object records(Req req, State state) {
        List<JsonObject> list = orders(state, userId(req, state), req.text("pileType"), req.text("pileCode"), req.text("chargeMonth"));
        int pageNum = req.integer("pageNum", 0), pageSize = req.integer("pageSize", 10);
        List<JsonObject> page = new ArrayList<>();
        for (int i = pageNum * pageSize; i < Math.min(list.size(), (pageNum + 1) * pageSize); i++) page.add(State.out(list.get(i)));
        return page;
    }

    /**
     * ChargeInfoBean for a month and pile type: count and kWh of the month, kWh of all time, days since
     * registration, and (private piles) highestFee, what charging in the valley slot saved against the AC peak price.
     */
    public static Object recordInfo(Req req, State state) {
        JsonObject user = state.requireUser(req);
        String userId = user.get("userId").getAsString();
        String pileType = req.text("pileType");
        double monthElec = 0, totalElec = 0;
        List<JsonObject> month = orders(state, userId, pileType, req.text("pileCode"), req.text("chargeMonth"));
        for (JsonObject o : month) monthElec += o.get("chargeVal").getAsDouble();
        for (JsonObject o : orders(state, userId, pileType, null, null)) totalElec += o.get("chargeVal").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("monthChargeCount", month.size());
        data.addProperty("monthChargeElec", round(monthElec));
        data.addProperty("totalCharegeElec", round(totalElec));
        // userNo is "CU" + registration date (yyyyMMdd) + number
        LocalDate registered = LocalDate.parse(user.get("userNo").getAsString().substring(2, 10), DateTimeFormatter.BASIC_ISO_DATE);
        data.addProperty("serviceDay", ChronoUnit.DAYS.between(registered, state.now().toLocalDate()) + 1);
        double saving = 0;
        if ("01".equals(pileType)) {
            double peak = 0, valley = Double.MAX_VALUE;
            for (JsonElement e : state.seed().getAsJsonObject("priceSchemes").getAsJsonArray("AC")) {
                double v = e.getAsJsonObject().get("totalVal").getAsDouble();
                peak = Math.max(peak, v);
                valley = Math.min(valley, v);
            }
            saving = monthElec * (peak - valley);
        }
        data.addProperty("highestFee", round(saving));
        return data;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- installation progress (https://service.example, header url_name:zhufu) ---------------------------

    /** InstallProcessNow list: the install orders of a phone, newest first. */
    private Object installOrders(Req req, State state) {
        String phone = req.text("phone");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : state.table("installOrders")) {
            if (o.get("ownerPhone").getAsString().equals(phone)) list.add(State.out(o));
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get("orderCreateTime").getAsString()).reversed());
        return list;
    }

    /** InstallProcessBean list: the steps an order has reached after its creation (step 1), newest first. */
    private Object installSteps(Req req, State state) {
        JsonObject order = state.find("installOrders", "orderNo", req.text("orderNo"));
        if (order == null) throw Api.fail("订单不存在");
        List<JsonObject> steps = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("_steps")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("orderNo", order.get("orderNo").getAsString());
            s.addProperty("suplierName", order.get("supplierName").getAsString());
            steps.add(s);
        }
        steps.sort(Comparator.comparingInt((JsonObject s) -> s.get("zdjOrderStepNo").getAsInt()).reversed());
        return steps;
    }
}
