// Charging-server stand-in: the Mine tab (profile, invoices, pile messages, wallet to charge card).
package chargeserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import chargeserver.Api;
import chargeserver.Req;
import chargeserver.State;

public final class MineArea implements Api.Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Api api) {
        api.add("api/v1/app/cust/custInfo", this::custInfo);
        api.add("api/v1/app/cust/editUserApp", this::editCustInfo);
        api.add("api/v1/app/custinvoic/uninvoicPileOrderList", this::uninvoicedOrders);
        api.add("api/v1/app/custinvoic/findInvoiceCorp", this::findCorp);
        api.add("api/v1/app/custinvoic/findInvoiceTaxnumber", this::findTaxNumber);
        api.add("api/v1/app/custinvoic/addInvoice", this::addInvoice);
        api.add("api/v1/wechat_app/custinvoic/findInvoicingOrders", this::invoicedOrders);
        api.add("api/v1/app/custinvoic/invoicRecordPage", this::invoicePage);
        api.add("api/v1/app/custinvoic/invoicRecordFindByNo", this::invoiceByNo);
        api.add("api/v1/app/pageQueryMsg", this::messages);
        api.add("api/v1/app/chargeCardList/exchangeMoneyToElectric", this::exchange);
    }

    // ---- profile ------------------------------------------------------------------------------------------

    /** UserChargeInfoBean of the logged-in user; balances as 2-decimal text. */
    private Object custInfo(Req req, State state) {
        return custInfo(state.requireUser(req));
    }

    private static JsonObject custInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("custNo", user.get("userNo").getAsString());
        o.addProperty("custName", text(user, "username"));
        o.addProperty("mobile", text(user, "userPhone"));
        o.addProperty("sex", text(user, "sex"));
        o.addProperty("birthday", text(user, "birthday"));
        o.addProperty("custAddr", text(user, "custAddr"));
        o.addProperty("headImg", text(user, "headImg"));
        o.addProperty("walletBalance", money(amount(user, "walletBalance")));
        o.addProperty("cardElectricBalance", money(amount(user, "cardElectricBalance")));
        return o;
    }

    /**
     * Form fields custName, birthday (yyyy-MM-dd), sex (男/女), custAddr, custNo (must be the caller's); an uploaded
     * file is the new avatar (headImg, bytes in extra "avatars").
     */
    private Object editCustInfo(Req req, State state) {
        JsonObject user = state.requireUser(req);
        if (!user.get("userNo").getAsString().equals(req.text("custNo"))) throw Api.fail("用户信息不匹配");
        String name = req.text("custName");
        if (name == null) throw Api.fail("请输入姓名");
        if (name.length() > 20) throw Api.fail("姓名不能超过20个字符");
        String sex = req.text("sex");
        if (sex != null && !sex.equals("男") && !sex.equals("女")) throw Api.fail("性别错误");
        String birthday = req.text("birthday");
        if (birthday != null) {
            try {
                if (LocalDate.parse(birthday).isAfter(state.now().toLocalDate())) throw Api.fail("出生日期不能晚于今天");
            } catch (java.time.format.DateTimeParseException e) {
                throw Api.fail("出生日期格式错误");
            }
        }
        user.addProperty("username", name);
        user.addProperty("sex", sex == null ? "" : sex);
        user.addProperty("birthday", birthday == null ? "" : birthday);
        String addr = req.text("custAddr");
        user.addProperty("custAddr", addr == null ? "" : addr);
        byte[] file = req.files.get("file");
        if (file != null && file.length > 0) {
            String headImg = "avatar/" + user.get("userNo").getAsString() + ".jpg";
            state.extra("avatars", HashMap<String, byte[]>::new).put(headImg, file);
            user.addProperty("headImg", headImg);
        }
        return Api.Reply.ok(custInfo(user)).messge("修改成功");
    }

    // ---- invoices -----------------------------------------------------------------------------------------

    /** An order can be invoiced when it is finished, cost money and is not on an invoice yet. */
    private static boolean invoiceable(State state, JsonObject order) {
        String status = text(order, "status");
        boolean open = "01".equals(status) || "04".equals(status) || "02".equals(status);
        return open && !"01".equals(text(order, "chargeStepCode")) && amount(order, "tActFee") > 0 && invoiceOf(state, order) == null;
    }

    private static JsonObject invoiceOf(State state, JsonObject order) {
        for (JsonObject inv : state.table("invoices")) {
            for (JsonElement no : inv.getAsJsonArray("_orders")) {
                if (no.getAsString().equals(text(order, "orderNo"))) return inv;
            }
        }
        return null;
    }

    /** BillOrderBean: payStatus "02" paid (can be picked), "01" to pay. */
    private static JsonObject billOrder(JsonObject order) {
        boolean paid = "02".equals(text(order, "status"));
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", text(order, "orderNo"));
        o.addProperty("createdWhen", text(order, "beginTime"));
        o.addProperty("orderAmount", amount(order, "tActFee"));
        o.addProperty("actPayFee", amount(order, "tActFee"));
        o.addProperty("payStatus", paid ? "02" : "01");
        o.addProperty("payStatusName", paid ? "已支付" : "待支付");
        return o;
    }

    /** The caller's charged orders not yet invoiced, newest first (unpaid ones too, to be paid first). */
    private Object uninvoicedOrders(Req req, State state) {
        String userId = state.requireUser(req).get("userId").getAsString();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : owned(state, "orders", userId)) if (invoiceable(state, order)) orders.add(order);
        orders.sort(Comparator.comparing((JsonObject o) -> text(o, "beginTime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders) list.add(billOrder(order));
        return list;
    }

    /** Company[] whose name contains the keyword. */
    private Object findCorp(Req req, State state) {
        String keyword = req.text("keyword");
        if (keyword == null) throw Api.fail("请输入关键字");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.table("companies")) {
            if (text(c, "entname").contains(keyword)) list.add(State.out(c));
        }
        return list;
    }

    /** CompanyTax: tAXNUMBER and eNTNAME of a company found by findInvoiceCorp. */
    private Object findTaxNumber(Req req, State state) {
        JsonObject c = state.find("companies", "companyid", req.text("companyid"));
        if (c == null) throw Api.fail("未找到该企业");
        JsonObject o = new JsonObject();
        o.addProperty("tAXNUMBER", text(c, "_taxNumber"));
        o.addProperty("eNTNAME", text(c, "entname"));
        return o;
    }

    /**
     * TaxSuccess. orderList: the caller's paid, not yet invoiced orders. invoicingType "02" special VAT (company
     * only, with bank, account, address and phone) or "01" ordinary; invoicingHeaderStatus "02" company (name and
     * tax number) or "01" personal; custEmail always. The stand-in issues the electronic invoice at once (status 11).
     */
    private Object addInvoice(Req req, State state) {
        JsonObject user = state.requireUser(req);
        String userId = user.get("userId").getAsString();
        JsonArray orderNos = req.json.has("orderList") && req.json.get("orderList").isJsonArray()
                ? req.json.getAsJsonArray("orderList") : new JsonArray();
        if (orderNos.size() == 0) throw Api.fail("请选择开票订单");
        double amount = 0;
        for (JsonElement no : orderNos) {
            JsonObject order = state.find("orders", "orderNo", no.getAsString());
            if (order == null || !userId.equals(text(order, "_owner"))) throw Api.fail("订单不存在：" + no.getAsString());
            if (!invoiceable(state, order)) throw Api.fail("订单不可开票：" + no.getAsString());
            if (!"02".equals(text(order, "status"))) throw Api.fail("订单未支付：" + no.getAsString());
            amount += amount(order, "tActFee");
        }
        String type = req.text("invoicingType"), header = req.text("invoicingHeaderStatus");
        if (!"01".equals(type) && !"02".equals(type)) throw Api.fail("发票类型错误");
        if (!"01".equals(header) && !"02".equals(header)) throw Api.fail("抬头类型错误");
        if ("02".equals(type) && !"02".equals(header)) throw Api.fail("增值税专用发票仅支持企业抬头");
        String name = req.text("enterpriseName");
        if (name == null) throw Api.fail("请输入发票抬头");
        if ("02".equals(header) && req.text("taxNumber") == null) throw Api.fail("请输入税号");
        if ("02".equals(type)) {
            for (String[] f : new String[][]{{"depositBank", "开户银行"}, {"bankAccount", "银行卡号"},
                    {"businessAddress", "企业地址"}, {"enterprisePhone", "电话号码"}}) {
                if (req.text(f[0]) == null) throw Api.fail("请输入" + f[1]);
            }
        }
        String email = req.text("custEmail");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Api.fail("请输入正确的邮箱");

        int n = state.table("invoices").size() + 1;
        String now = state.now().format(TIME);
        JsonObject inv = new JsonObject();
        inv.addProperty("invoicingNo", "FP" + state.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", n));
        inv.addProperty("invoicingId", String.format("IV%04d", n));
        inv.addProperty("_owner", userId);
        inv.add("_orders", orderNos.deepCopy());
        inv.addProperty("corpNo", state.corpNo());
        inv.addProperty("invoicingType", type);
        inv.addProperty("invoicingTypeName", "02".equals(type) ? "增值税专用发票" : "普通发票");
        inv.addProperty("invoicingHeaderStatus", header);
        inv.addProperty("invoicingHeaderStatusName", "02".equals(header) ? "企业" : "个人");
        inv.addProperty("invoicingStatus", "11");
        inv.addProperty("invoicingStatusName", "开票完成");
        inv.addProperty("invoicableAmount", round(amount));
        inv.addProperty("enterpriseName", name);
        for (String k : new String[]{"taxNumber", "depositBank", "bankAccount", "businessAddress", "enterprisePhone", "commitRemark"}) {
            String v = req.text(k);
            inv.addProperty(k, v == null ? "" : v);
        }
        inv.addProperty("custEmail", email);
        inv.addProperty("createdWhen", now);
        inv.addProperty("invoicTime", now);
        inv.addProperty("lastModifiedWhen", now);
        inv.addProperty("reviewRemarks", "");
        state.table("invoices").add(inv);
        JsonObject o = new JsonObject();
        o.addProperty("invoicingNo", inv.get("invoicingNo").getAsString());
        o.addProperty("invoicingId", inv.get("invoicingId").getAsString());
        o.addProperty("taxNumber", inv.get("taxNumber").getAsString());
        return Api.Reply.ok(o).messge("提交成功");
    }

    private static JsonObject ownInvoice(Req req, State state) {
        JsonObject inv = state.find("invoices", "invoicingNo", req.text("invoicingNo"));
        if (inv == null || !state.requireUser(req).get("userId").getAsString().equals(text(inv, "_owner"))) {
            throw Api.fail("发票不存在");
        }
        return inv;
    }

    /** GET: BillOrderBean[] of an invoice. */
    private Object invoicedOrders(Req req, State state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement no : ownInvoice(req, state).getAsJsonArray("_orders")) {
            JsonObject order = state.find("orders", "orderNo", no.getAsString());
            if (order != null) list.add(billOrder(order));
        }
        return list;
    }

    /** InvoicRecordBean: the caller's invoices with invoicingStatus (11 done, 12 in progress, 13 failed), newest first. */
    private Object invoicePage(Req req, State state) {
        String status = req.text("invoicingStatus");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject inv : owned(state, "invoices", state.requireUser(req).get("userId").getAsString())) {
            if (status == null || status.equals(text(inv, "invoicingStatus"))) all.add(inv);
        }
        all.sort(Comparator.comparing((JsonObject o) -> text(o, "createdWhen")).reversed());
        int pageNum = req.integer("pageNum", 0), pageSize = req.integer("pageSize", 10);
        JsonArray content = new JsonArray();
        for (int i = pageNum * pageSize; i < Math.min(all.size(), (pageNum + 1) * pageSize); i++) content.add(State.out(all.get(i)));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", all.size());
        return o;
    }

    /** BillDetailModel. */
    private Object invoiceByNo(Req req, State state) {
        return State.out(ownInvoice(req, state));
    }

    // ---- pile messages ------------------------------------------------------------------------------------

    /** MsgBean.DataDTO[]: the warning messages of one of the caller's piles, grouped by day, newest day first. */
    private Object messages(Req req, State state) {
        String userId = state.requireUser(req).get("userId").getAsString();
        String pileCode = req.text("pileCode");
        JsonObject pile = state.find("privatePiles", "pileCode", pileCode);
        if (pile == null || !userId.equals(text(pile, "_owner"))) throw Api.fail("未找到该充电桩");
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject day : state.table("messages")) if (pileCode.equals(text(day, "pileCode"))) days.add(State.out(day));
        days.sort(Comparator.comparing((JsonObject o) -> text(o, "dateWeek")).reversed());
        return days;
    }

    // ---- wallet -------------------------------------------------------------------------------------------

    /** Moves chargeValue yuan of the wallet onto the charge card (1 yuan of charge credit per yuan). */
    private Object exchange(Req req, State state) {
        JsonObject user = state.requireUser(req);
        if (!user.get("userNo").getAsString().equals(req.text("userCustNo"))) throw Api.fail("用户信息不匹配");
        double value = req.number("chargeValue", 0);
        double wallet = amount(user, "walletBalance");
        if (value <= 0) throw Api.fail("转换金额必须大于0");
        if (value > wallet + 1e-9) throw Api.fail("余额不足");
        user.addProperty("walletBalance", round(wallet - value));
        user.addProperty("cardElectricBalance", round(amount(user, "cardElectricBalance") + value));
        return Api.Reply.ok(null).messge("转换成功");
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    private static List<JsonObject> owned(State state, String table, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : state.table(table)) if (userId.equals(text(row, "_owner"))) list.add(row);
        return list;
    }

    private static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double amount(JsonObject row, String key) {
        try {
            return Double.parseDouble(text(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
