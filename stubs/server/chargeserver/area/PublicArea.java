// Charging-server stand-in: public charging (station and pile detail, prepay and start, the running charge, stop, pay).
package chargeserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import chargeserver.Api;
import chargeserver.Req;
import chargeserver.State;

/**
 * A charge is an order row (pileType "02") with chargeStepCode "01" while it runs and "02" once ended. Its readings
 * are computed from the time since _startedAt on the server clock: the pile delivers _powerKw, the energy is priced
 * by the time slot at the start, the battery (60 kWh) starts at _startSoc. It stops by itself when the fee reaches
 * the prepaid amount. Prepay: the wallet part (deductionWay "05") is taken at start; the rest is paid through
 * WeChat (jumpToWx). At stop, what the charge did not use goes back to the wallet. With card electricity ("06") the
 * amount is only a cap: at stop the card's kWh pay, and what they don't cover is left as an unpaid order.
 */
public final class PublicArea implements Api.Area {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final double BATTERY_KWH = 60;
    /** Gun states a start is refused in, with the reason (the app checks the same before asking). */
    static final Map<String, String> BLOCKED = new TreeMap<>(Map.of(
            "11", "充电桩正在充电中", "12", "充电桩已被预约", "13", "充电桩已被预约", "14", "充电枪未连接，请插枪后重试",
            "15", "充电桩故障", "19", "车辆处于充电预约中，请重新插拔枪", "21", "充电枪未连接，请插枪后重试",
            "22", "充电桩离线", "23", "充电桩处于急停中"));

    @Override
    public void register(Api api) {
        api.add("api/v1/app/station/infoPre", this::stationDetail);
        api.add("api/v1/app/pile/publicInfo", this::pileDetail);
        api.add("api/v1/app/chargeOnByMixedPay", this::requestPay);
        api.add("api/v1/app/weChatPay/chargeResult", this::queryPay);
        // pileorder/currentOrder and ota/chargeoff are registered by PrivateArea, which hands pileType "02" here
        api.add("api/v1/app/pileorder/info", this::orderDetail);
        api.add("api/v1/app/pileorder/deductionWay", this::sale);
        api.add("api/v1/app/pileorder/payOrder", this::payOrder);
        api.add("api/v1/app/custWallet/findTBalance", this::balance);
    }

    // ---- stations and piles ---------------------------------------------------------------------------------

    /** PublicStationDetail: the station with distance, current price, time-slot prices per pile type, piles by power. */
    private Object stationDetail(Req req, State state) {
        JsonObject s = state.find("stations", "stationNo", req.text("stationNo"));
        if (s == null) throw Api.fail("充电站不存在");
        JsonObject o = State.out(s);
        double lat = req.number("lat", Double.NaN), lon = req.number("lon", Double.NaN);
        double km = Double.isNaN(lat) || Double.isNaN(lon) || lat == 0 ? 0
                : State.distanceKm(lat, lon, s.get("rtLat").getAsDouble(), s.get("rtLon").getAsDouble());
        o.addProperty("stationDistance", Math.round(km * 100) / 100.0);
        o.addProperty("predictTime", Math.round(km / 30 * 60)); // minutes at 30 km/h
        HomeArea.summarise(state, s, o);
        if (!o.has("chargeAmt")) o.addProperty("chargeAmt", "");
        else o.addProperty("chargeAmt", o.get("chargeAmt").getAsString());
        JsonArray amts = new JsonArray();
        for (String pileType : new String[]{"02", "01"}) {
            JsonArray slots = state.priceSlots(s, pileType);
            if (slots == null) continue;
            JsonObject amt = new JsonObject();
            amt.addProperty("pileType", pileType);
            amt.addProperty("userDefined", slots.toString());
            JsonObject now = State.slotAt(slots, state.now().toLocalTime());
            amt.addProperty("chargeAmt", now == null ? "" : now.get("totalVal").getAsString());
            amts.add(amt);
        }
        o.add("pileChargeAmts", amts);
        o.add("dcPileList", pilesByPower(state, s, "02"));
        o.add("acPileList", pilesByPower(state, s, "01"));
        return o;
    }

    /** PcPileBean per rated power: pile counts by state (a pile counts as its guns' summary state). */
    private static JsonArray pilesByPower(State state, JsonObject station, String pileType) {
        Map<String, int[]> byPower = new TreeMap<>(); // total, free, charging, fault, occupied, offline
        for (JsonObject pile : state.table("piles")) {
            if (!station.get("stationNo").getAsString().equals(pile.get("stationNo").getAsString())) continue;
            if (!pileType.equals(pile.get("pileType").getAsString())) continue;
            int[] c = byPower.computeIfAbsent(pile.get("ratePower").getAsString(), k -> new int[6]);
            String code = HomeArea.pileStatus(pile);
            c[0]++;
            if (HomeArea.FREE.contains(code)) c[1]++;
            else if ("11".equals(code)) c[2]++;
            else if (HomeArea.FAULT.contains(code)) c[3]++;
            else if (HomeArea.OCCUPIED.contains(code)) c[4]++;
            else c[5]++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> e : byPower.entrySet()) {
            JsonObject p = new JsonObject();
            int[] c = e.getValue();
            p.addProperty("ratePower", e.getKey());
            p.addProperty("totalPileCount", c[0]);
            p.addProperty("freePileCount", c[1]);
            p.addProperty("chargingPileCount", c[2]);
            p.addProperty("faultPileCount", c[3]);
            p.addProperty("occupyPileCount", c[4]);
            p.addProperty("outLinePileCount", c[5]);
            list.add(p);
        }
        return list;
    }

    /** PileBean: the pile, its station, the price now, each gun's state, and the asking user's balances. */
    private Object pileDetail(Req req, State state) {
        JsonObject pile = state.find("piles", "pileCode", req.text("pileCode"));
        if (pile == null) throw Api.fail("充电桩不存在，请核对桩编号");
        advance(state);
        JsonObject station = state.find("stations", "stationNo", pile.get("stationNo").getAsString());
        JsonObject o = State.out(pile);
        o.addProperty("stationName", station.get("stationName").getAsString());
        o.addProperty("dealName", station.get("dealName").getAsString());
        o.addProperty("dealAbbrName", station.get("dealAbbrName").getAsString());
        JsonObject slot = priceNow(state, pile);
        o.addProperty("chargeAmt", slot == null ? "0" : slot.get("totalVal").getAsString());
        JsonArray statusList = new JsonArray();
        for (JsonElement g : pile.getAsJsonArray("guns")) {
            JsonObject gun = g.getAsJsonObject();
            JsonObject st = new JsonObject();
            st.addProperty("gunPort", gun.get("gunPort").getAsString());
            st.addProperty("pileStatus", gun.get("pileStatusDetailCode").getAsString());
            st.addProperty("pileStatusName", gun.get("pileStatusDetailName").getAsString());
            st.addProperty("pileStatusDetailCode", gun.get("pileStatusDetailCode").getAsString());
            st.addProperty("pileStatusDetailName", gun.get("pileStatusDetailName").getAsString());
            statusList.add(st);
        }
        o.add("statusList", statusList);
        o.remove("guns");
        JsonObject user = state.user(req);
        if (user != null) {
            o.addProperty("walletBalance", user.get("walletBalance").getAsString());
            o.addProperty("cardElectricBalance", user.get("cardElectricBalance").getAsString());
        }
        return o;
    }

    static JsonObject priceNow(State state, JsonObject pile) {
        JsonObject station = state.find("stations", "stationNo", pile.get("stationNo").getAsString());
        JsonArray slots = state.priceSlots(station, pile.get("pileType").getAsString());
        return slots == null ? null : State.slotAt(slots, state.now().toLocalTime());
    }

    private static JsonObject gun(JsonObject pile, String port) {
        for (JsonElement g : pile.getAsJsonArray("guns")) {
            if (g.getAsJsonObject().get("gunPort").getAsString().equals(port)) return g.getAsJsonObject();
        }
        return null;
    }

    private static void setGun(JsonObject gun, String code, String name) {
        gun.addProperty("pileStatusDetailCode", code);
        gun.addProperty("pileStatusDetailName", name);
    }

    // ---- start ----------------------------------------------------------------------------------------------

    /** WxParam. Checks the gun and the user's open orders and balances, takes the wallet part, starts the charge. */
    private Object requestPay(Req req, State state) {
        JsonObject user = state.requireUser(req);
        advance(state);
        JsonObject pile = state.find("piles", "pileCode", req.text("pileCode"));
        if (pile == null) throw Api.fail("充电桩不存在");
        String port = req.text("gunPort") == null ? "1" : req.text("gunPort");
        JsonObject gun = gun(pile, port);
        if (gun == null) throw Api.fail("充电枪不存在");
        String blocked = BLOCKED.get(gun.get("pileStatusDetailCode").getAsString());
        if (blocked != null) throw Api.fail(blocked);
        if (openOrder(state, user) != null) throw Api.fail("您有未完成的订单，请先完成订单");
        BigDecimal inExp = money(req.number("inExpAmount", 0));
        BigDecimal fee = money(req.number("deductionFee", 0));
        String way = req.text("deductionWay") == null ? "04" : req.text("deductionWay");
        BigDecimal wallet = money(user.get("walletBalance").getAsDouble());
        if ("05".equals(way) && fee.compareTo(wallet) > 0) throw Api.fail("钱包余额不足");
        if ("06".equals(way) && user.get("cardElectricBalance").getAsDouble() <= 0) throw Api.fail("刷卡电量不足");
        BigDecimal prepay = inExp.add("05".equals(way) ? fee : BigDecimal.ZERO);
        if (prepay.signum() <= 0 && !"06".equals(way)) throw Api.fail("请选择充电金额");
        if ("06".equals(way)) prepay = inExp; // the cap; the card's kWh pay at the end
        JsonObject wx = new JsonObject();
        if (inExp.signum() > 0 && !"06".equals(way)) {
            // the rest is paid through WeChat; the charge starts when the payment is reported (not simulated here)
            wx.addProperty("jumpToWx", true);
            wx.addProperty("appId", "wx0000000000000000");
            wx.addProperty("partnerId", "1900000000");
            // The prepayId, nonceStr and sign here are random digits, unlike WeChat Pay, where the
            // prepayId comes from placing the order with WeChat Pay and the sign is computed over
            // the other fields with the merchant key; the WeChat SDK will not complete a payment
            // from these values, so the charge never starts on this branch.
            wx.addProperty("prepayId", "wx" + state.digits(20));
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", state.digits(16));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", state.digits(32));
            return wx;
        }
        if ("05".equals(way)) user.addProperty("walletBalance", wallet.subtract(fee));
        startOrder(state, user, pile, gun, way, fee, prepay);
        wx.addProperty("jumpToWx", false);
        return wx;
    }

    private static void startOrder(State state, JsonObject user, JsonObject pile, JsonObject gun, String way, BigDecimal fee, BigDecimal prepay) {
        JsonObject station = state.find("stations", "stationNo", pile.get("stationNo").getAsString());
        JsonObject slot = priceNow(state, pile);
        LocalDateTime now = state.now();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "OD" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + state.digits(2));
        o.addProperty("_owner", user.get("userId").getAsString());
        o.addProperty("_startedAt", now.format(TIME));
        o.addProperty("_powerKw", Math.min(pile.get("ratedPower").getAsDouble(), 60));
        o.addProperty("_startSoc", 30);
        o.addProperty("pileType", "02");
        o.addProperty("pileCode", pile.get("pileCode").getAsString());
        o.addProperty("gunPort", gun.get("gunPort").getAsString());
        o.addProperty("stationNo", station.get("stationNo").getAsString());
        o.addProperty("stationName", station.get("stationName").getAsString());
        o.addProperty("stationAddr", station.get("stationAddr").getAsString());
        o.addProperty("dealName", station.get("dealName").getAsString());
        o.addProperty("userPhone", user.get("userPhone").getAsString());
        o.addProperty("beginTime", now.format(TIME));
        o.addProperty("endTime", "");
        o.addProperty("weekDay", now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
        o.addProperty("ttlVal", slot == null ? 0 : slot.get("totalVal").getAsDouble());
        o.addProperty("prePayFee", prepay.toPlainString());
        o.addProperty("prePayElec", slot == null ? "0" : prepay.divide(slot.get("totalVal").getAsBigDecimal(), 2, RoundingMode.DOWN).toPlainString());
        o.addProperty("status", "03");
        o.addProperty("statusName", "充电中");
        o.addProperty("chargeStepCode", "01");
        o.addProperty("chargeStepName", "充电中");
        o.addProperty("chargeOverReason", "");
        o.addProperty("payMode", "01");
        o.addProperty("payModeName", "余额支付");
        o.addProperty("deductionWay", way);
        o.addProperty("deductionWayName", "05".equals(way) ? "钱包" : "06".equals(way) ? "刷卡电量" : "无");
        o.addProperty("deductionFee", "05".equals(way) ? fee.toPlainString() : "0");
        o.addProperty("deductionElec", 0);
        o.addProperty("serviceTel", "400-800-8888");
        o.addProperty("stopCode", state.digits(4));
        o.addProperty("versionFlag", "4");
        o.addProperty("pileStatusDetailCode", "11");
        o.addProperty("pileStatusDetailName", "充电中");
        state.table("orders").add(o);
        setGun(gun, "11", "充电中");
        readings(state, o);
    }

    /** StartResultBean: flag once the user's charge on this pile and port runs. */
    private Object queryPay(Req req, State state) {
        JsonObject user = state.requireUser(req);
        advance(state);
        JsonObject r = new JsonObject();
        for (JsonObject o : orders(state, user)) {
            if ("01".equals(o.get("chargeStepCode").getAsString()) && o.get("pileCode").getAsString().equals(req.text("pileCode"))) {
                r.addProperty("flag", true);
                r.addProperty("pileCode", o.get("pileCode").getAsString());
                r.addProperty("chargeStepName", "充电中");
                r.addProperty("remark", "启动成功");
                return r;
            }
        }
        r.addProperty("flag", false);
        r.addProperty("remark", "充电桩未响应，启动失败");
        return r;
    }

    // ---- the running charge ---------------------------------------------------------------------------------

    /** OrderDetailBean of the user's running charge (or the given order), readings as of now. */
    static Object currentOrder(Req req, State state) {
        JsonObject user = state.requireUser(req);
        advance(state);
        JsonObject order = req.text("orderNo") == null ? null : own(state, user, req.text("orderNo"));
        if (order == null) {
            for (JsonObject o : orders(state, user)) if ("01".equals(o.get("chargeStepCode").getAsString())) order = o;
        }
        if (order == null) throw Api.fail("暂无充电中的订单");
        return State.out(order);
    }

    /** OrderDetailBean: ends the charge now and settles it from the prepayment. */
    static Object stopCharge(Req req, State state) {
        JsonObject user = state.requireUser(req);
        advance(state);
        JsonObject order = own(state, user, req.text("orderNo"));
        if (order == null) throw Api.fail("订单不存在");
        if ("01".equals(order.get("chargeStepCode").getAsString())) finish(state, order, state.now(), "用户主动停止");
        return State.out(order);
    }

    private Object orderDetail(Req req, State state) {
        JsonObject user = state.requireUser(req);
        advance(state);
        JsonObject order = own(state, user, req.text("orderNo"));
        if (order == null) throw Api.fail("订单不存在");
        return State.out(order);
    }

    /** Brings every running charge up to now: readings, and the stop when the prepaid amount is used up. */
    static void advance(State state) {
        for (JsonObject o : state.table("orders")) {
            if (!o.has("_startedAt") || !"01".equals(o.get("chargeStepCode").getAsString())) continue;
            readings(state, o);
            double prepay = o.get("prePayFee").getAsDouble();
            if (prepay > 0 && o.get("tActFee").getAsDouble() >= prepay) {
                // the moment the prepaid amount ran out
                double hours = prepay / o.get("ttlVal").getAsDouble() / o.get("_powerKw").getAsDouble();
                LocalDateTime end = start(o).plusSeconds((long) (hours * 3600));
                finish(state, o, end, "预付金额已用完");
            }
        }
    }

    private static LocalDateTime start(JsonObject o) {
        return LocalDateTime.parse(o.get("_startedAt").getAsString(), TIME);
    }

    /** Readings of a charge at the given end (now while it runs). */
    private static void readings(State state, JsonObject o) {
        readingsAt(o, "01".equals(o.get("chargeStepCode").getAsString()) ? state.now() : LocalDateTime.parse(o.get("endTime").getAsString(), TIME));
    }

    private static void readingsAt(JsonObject o, LocalDateTime at) {
        long secs = Math.max(0, Duration.between(start(o), at).getSeconds());
        double power = o.get("_powerKw").getAsDouble();
        double kwh = power * secs / 3600.0;
        double prepayKwh = o.get("ttlVal").getAsDouble() <= 0 ? kwh : o.get("prePayFee").getAsDouble() / o.get("ttlVal").getAsDouble();
        if (o.get("prePayFee").getAsDouble() > 0) kwh = Math.min(kwh, prepayKwh);
        double fee = money(kwh * o.get("ttlVal").getAsDouble()).doubleValue();
        int startSoc = o.get("_startSoc").getAsInt();
        int soc = (int) Math.min(100, startSoc + kwh / BATTERY_KWH * 100);
        double volts = 380 + Math.min(20, secs / 60.0);
        o.addProperty("chargeVal", Math.round(kwh * 100) / 100.0);
        o.addProperty("tActFee", fee);
        o.addProperty("chargeMin", (int) (secs / 60));
        o.addProperty("chargeHourMinute", hourMinute(secs));
        o.addProperty("currentU", String.format(Locale.US, "%.1f", volts));
        o.addProperty("currentI", String.format(Locale.US, "%.1f", power * 1000 / volts));
        o.addProperty("nowPower", String.format(Locale.US, "%.1f", power));
        o.addProperty("currentP", String.format(Locale.US, "%.1f", power));
        o.addProperty("startSoc", String.valueOf(startSoc));
        o.addProperty("soc", String.valueOf(soc));
        o.addProperty("needEectric", String.valueOf(Math.round(kwh * 100) / 100.0));
    }

    static String hourMinute(long secs) {
        long min = secs / 60;
        if (min < 60) return min + "分钟";
        return min / 60 + "小时" + min % 60 + "分钟";
    }

    /** Ends a charge: final readings, the gun back to connected, the unused prepayment back to the wallet. */
    private static void finish(State state, JsonObject o, LocalDateTime end, String reason) {
        o.addProperty("endTime", end.format(TIME));
        o.addProperty("chargeStepCode", "02");
        o.addProperty("chargeStepName", "充电结束");
        o.addProperty("chargeOverReason", reason);
        readingsAt(o, end);
        BigDecimal fee = money(o.get("tActFee").getAsDouble());
        BigDecimal prepay = money(o.get("prePayFee").getAsDouble());
        BigDecimal refund = prepay.subtract(fee).max(BigDecimal.ZERO);
        JsonObject user = state.userById(o.get("_owner").getAsString());
        boolean paid = true;
        if ("06".equals(o.get("deductionWay").getAsString())) {
            // card electricity pays the kWh it has; the rest becomes an unpaid order
            double kwh = o.get("chargeVal").getAsDouble();
            double elec = Math.min(kwh, user.get("cardElectricBalance").getAsDouble());
            user.addProperty("cardElectricBalance", Math.round((user.get("cardElectricBalance").getAsDouble() - elec) * 100) / 100.0);
            o.addProperty("deductionElec", elec);
            fee = money((kwh - elec) * o.get("ttlVal").getAsDouble());
            refund = BigDecimal.ZERO;
            paid = fee.signum() == 0;
        } else if ("05".equals(o.get("deductionWay").getAsString()) && refund.signum() > 0) {
            user.addProperty("walletBalance", money(user.get("walletBalance").getAsDouble()).add(refund));
        }
        o.addProperty("actPayFee", fee.toPlainString());
        o.addProperty("refundFee", refund.toPlainString());
        o.addProperty("status", paid ? "02" : "01");
        o.addProperty("statusName", paid ? "已完成" : "待支付");
        o.addProperty("walletBalance", user.get("walletBalance").getAsString());
        o.addProperty("cardElectricBalance", user.get("cardElectricBalance").getAsString());
        JsonObject discount = new JsonObject();
        discount.addProperty("discountVal", "0");
        discount.addProperty("afterDiscountVal", fee.toPlainString());
        o.add("discountChargeAmount", discount);
        JsonObject pile = state.find("piles", "pileCode", o.get("pileCode").getAsString());
        JsonObject gun = pile == null ? null : gun(pile, o.get("gunPort").getAsString());
        if (gun != null) setGun(gun, "16", "已插枪");
        o.addProperty("pileStatusDetailCode", "16");
        o.addProperty("pileStatusDetailName", "已插枪");
    }

    // ---- paying an order ------------------------------------------------------------------------------------

    /** SaleBean list: no deduction, and the dealer's electricity card when the user has card electricity. */
    private Object sale(Req req, State state) {
        JsonObject user = state.requireUser(req);
        if (own(state, user, req.text("orderNo")) == null) throw Api.fail("订单不存在");
        List<JsonObject> list = new ArrayList<>();
        double card = user.get("cardElectricBalance").getAsDouble();
        if (card > 0) {
            JsonObject s = new JsonObject();
            s.addProperty("deductionWay", "03");
            s.addProperty("deductionWayName", "运营商电量卡");
            s.addProperty("cardElectricBalance", card);
            list.add(s);
        }
        return list;
    }

    /** BalanceBean: the wallet of the customer number. */
    private Object balance(Req req, State state) {
        JsonObject user = state.requireUser(req);
        String custNo = req.text("custNo");
        if (custNo != null && !custNo.equals(user.get("userNo").getAsString())) throw Api.fail("用户不存在");
        JsonObject b = new JsonObject();
        b.addProperty("tBalance", user.get("walletBalance").getAsDouble());
        return b;
    }

    /**
     * WxParam. Card electricity (deductionElec kWh, way "03") lowers what is due; the rest is paid from the wallet
     * (transactionChannel "04", which must cover it) or through WeChat ("03").
     */
    private Object payOrder(Req req, State state) {
        JsonObject user = state.requireUser(req);
        JsonObject order = own(state, user, req.text("orderNo"));
        if (order == null) throw Api.fail("订单不存在");
        String status = order.get("status").getAsString();
        if (!"01".equals(status) && !"04".equals(status)) throw Api.fail("订单无需支付");
        double elec = Math.max(0, req.number("deductionElec", 0));
        double card = user.get("cardElectricBalance").getAsDouble();
        if (elec > card + 1e-9) throw Api.fail("电量卡余额不足");
        double kwh = order.get("chargeVal").getAsDouble();
        BigDecimal due = money(Math.max(0, kwh - elec) * order.get("ttlVal").getAsDouble());
        if (elec >= kwh) due = BigDecimal.ZERO;
        else if (elec == 0) due = money(order.get("tActFee").getAsDouble());
        JsonObject wx = new JsonObject();
        String channel = req.text("transactionChannel");
        if ("03".equals(channel) && due.signum() > 0) {
            wx.addProperty("jumpToWx", true);
            wx.addProperty("appId", "wx0000000000000000");
            wx.addProperty("partnerId", "1900000000");
            // As in requestPay, these are random digits rather than an order placed with WeChat
            // Pay and a computed signature, so this branch leaves the order unpaid; only the
            // wallet branch below settles it.
            wx.addProperty("prepayId", "wx" + state.digits(20));
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", state.digits(16));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", state.digits(32));
            return wx;
        }
        BigDecimal wallet = money(user.get("walletBalance").getAsDouble());
        if (due.compareTo(wallet) > 0) throw Api.fail("余额不足，请选择微信支付");
        user.addProperty("walletBalance", wallet.subtract(due));
        user.addProperty("cardElectricBalance", card - elec);
        order.addProperty("status", "02");
        order.addProperty("statusName", "已完成");
        order.addProperty("payMode", "01");
        order.addProperty("payModeName", "余额支付");
        order.addProperty("actPayFee", due.toPlainString());
        order.addProperty("deductionElec", elec);
        order.addProperty("deductionWay", req.text("deductionWay") == null ? "01" : req.text("deductionWay"));
        order.addProperty("deductionWayName", req.text("deductionWayName") == null ? "无" : req.text("deductionWayName"));
        wx.addProperty("jumpToWx", false);
        return wx;
    }

    // ---- helpers --------------------------------------------------------------------------------------------

    private static List<JsonObject> orders(State state, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        String userId = user.get("userId").getAsString();
        for (JsonObject o : state.table("orders")) {
            if (o.has("_owner") && userId.equals(o.get("_owner").getAsString()) && "02".equals(o.get("pileType").getAsString())) list.add(o);
        }
        return list;
    }

    private static JsonObject own(State state, JsonObject user, String orderNo) {
        if (orderNo == null) return null;
        for (JsonObject o : orders(state, user)) if (orderNo.equals(o.get("orderNo").getAsString())) return o;
        return null;
    }

    /** The user's unpaid (status 01/04) or running public order, or null. */
    static JsonObject openOrder(State state, JsonObject user) {
        for (JsonObject o : orders(state, user)) {
            String status = o.get("status").getAsString();
            if ("01".equals(status) || "04".equals(status) || "01".equals(o.get("chargeStepCode").getAsString())) return o;
        }
        return null;
    }

    private static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }
}
