// Charging-server stand-in: account endpoints (check phone, captcha, SMS code, register, login, passwords, cancel).
package chargeserver.area;

import com.google.gson.JsonObject;

import chargeserver.Api;
import chargeserver.Captcha;
import chargeserver.Crypto;
import chargeserver.Req;
import chargeserver.State;

public final class AccountArea implements Api.Area {

    @Override
    public void register(Api api) {
        api.add("api/v1/app/cust/checkPhone", this::checkPhone);
        api.add("api/v1/app/cust/getImageNew", this::getImage);
        api.add("api/v1/app/cust/ImageVerificationNew", this::imageVerification);
        api.add("api/v1/app/cust/sendCode", this::sendCode);
        api.add("api/v1/app/cust/register", this::register);
        api.add("api/login", this::login);
        api.add("api/v1/app/cust/resetpwd", this::resetPassword);
        api.add("api/v1/app/cust/modifypwd", this::modifyPassword);
        api.add("api/v1/cust/*", this::cancelAccount);
    }

    /** CheckPhoneBean: custNo of the registered user; no data for a new phone. */
    private Object checkPhone(Req req, State state) {
        JsonObject user = state.userByPhone(phone(req, "userPhone"));
        if (user == null) return null;
        JsonObject data = new JsonObject();
        data.addProperty("custNo", user.get("userNo").getAsString());
        return data;
    }

    /** SendCodeBean.filePath: the captcha as a base64 PNG. */
    private Object getImage(Req req, State state) {
        String code = state.newCaptcha(phone(req, "mobile"));
        JsonObject data = new JsonObject();
        data.addProperty("filePath", Captcha.pngBase64(code));
        return data;
    }

    /** SendCodeBean.right/remark; a right captcha "sends" the SMS code (printed to the log). */
    private Object imageVerification(Req req, State state) {
        String mobile = phone(req, "mobile");
        boolean issued = state.captcha(mobile) != null;
        boolean right = state.takeCaptcha(mobile, Crypto.plain(req.text("verificationCode")));
        if (right) state.newSmsCode(mobile);
        return sendCodeBean(right, right ? "验证码已发送" : issued ? "图形验证码错误，请重新输入" : "图形验证码已失效，请重新获取");
    }

    private Object sendCode(Req req, State state) {
        state.newSmsCode(phone(req, "userPhone"));
        return sendCodeBean(true, "验证码已发送");
    }

    private static JsonObject sendCodeBean(boolean right, String remark) {
        JsonObject data = new JsonObject();
        data.addProperty("right", right);
        data.addProperty("remark", remark);
        return data;
    }

    private Object register(Req req, State state) {
        String phone = phone(req, "userPhone");
        if (state.userByPhone(phone) != null) throw Api.fail("该手机号已被注册");
        String password = password(req, "password");
        if (!state.takeSmsCode(phone, req.text("validCode"))) throw Api.fail("短信验证码错误或已过期");
        int next = 10001;
        for (JsonObject u : state.table("users")) next = Math.max(next, Integer.parseInt(u.get("userId").getAsString()) + 1);
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(next));
        user.addProperty("userNo", String.format("CU%s%04d", state.now().toLocalDate().toString().replace("-", ""), next % 10000));
        user.addProperty("userPhone", phone);
        user.addProperty("username", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("_password", password);
        user.addProperty("walletBalance", 0);
        user.addProperty("cardElectricBalance", 0);
        state.table("users").add(user);
        return Api.Reply.ok(null).messge("注册成功");
    }

    /** LoginBean; the token goes in the Authorization response header, which the app saves. */
    private Object login(Req req, State state) {
        JsonObject user = state.userByPhone(phone(req, "userPhone"));
        if (user == null) throw Api.fail("该手机号未注册");
        if (!user.get("_password").getAsString().equals(Crypto.plain(req.text("userPassword")))) throw Api.fail("密码错误");
        JsonObject data = new JsonObject();
        for (String k : new String[]{"userId", "userNo", "userPhone", "username"}) data.add(k, user.get(k));
        return Api.Reply.ok(data).messge("登录成功").header("Authorization", state.newToken(user));
    }

    private Object resetPassword(Req req, State state) {
        String phone = phone(req, "userPhone");
        JsonObject user = state.userByPhone(phone);
        if (user == null) throw Api.fail("该手机号未注册");
        String password = password(req, "newPassword");
        if (!state.takeSmsCode(phone, req.text("validCode"))) throw Api.fail("短信验证码错误或已过期");
        user.addProperty("_password", password);
        return Api.Reply.ok(null).messge("密码重置成功");
    }

    private Object modifyPassword(Req req, State state) {
        JsonObject user = state.requireUser(req);
        if (!user.get("_password").getAsString().equals(Crypto.plain(req.text("oldPassword")))) throw Api.fail("原密码错误");
        user.addProperty("_password", password(req, "newPassword"));
        return Api.Reply.ok(null).messge("密码修改成功");
    }

    /** DELETE api/v1/cust/{custNo}: cancels the account of the logged-in user (custNo is LoginBean.userNo). */
    private Object cancelAccount(Req req, State state) {
        JsonObject user = state.requireUser(req);
        String userId = user.get("userId").getAsString();
        if (!req.rest.equals(user.get("userNo").getAsString())) throw Api.fail("无权注销该账号");
        for (JsonObject order : state.table("orders")) {
            String status = order.has("status") ? order.get("status").getAsString() : "";
            if (userId.equals(owner(order)) && ("01".equals(status) || "04".equals(status))) {
                throw Api.fail("存在未支付订单，请支付后再注销");
            }
        }
        state.table("users").remove(user);
        state.table("privatePiles").removeIf(p -> userId.equals(owner(p)));
        return Api.Reply.ok(null).messge("注销成功");
    }

    private static String owner(JsonObject row) {
        return row.has("_owner") ? row.get("_owner").getAsString() : null;
    }

    private static String phone(Req req, String name) {
        String phone = req.text(name);
        if (phone == null || !phone.matches("1\\d{10}")) throw Api.fail("请输入正确的手机号");
        return phone;
    }

    /** The app's password rule (8-16 characters with a digit and a lowercase letter). */
    private static String password(Req req, String name) {
        String password = Crypto.plain(req.text(name));
        if (password == null || !password.matches("^(?=.*[0-9].*)(?=.*[a-z].*).{8,16}$")) {
            throw Api.fail("密码需为8-16位，且包含数字和小写字母");
        }
        return password;
    }
}
