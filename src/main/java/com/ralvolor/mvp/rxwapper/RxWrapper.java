/*
 * Wraps each backend call in a static method that builds an RxHttp request and returns an RxJava 3
 * Observable, so no request is sent until a caller subscribes. Most methods post a JSON body. That
 * body comes either from their own arguments or from a caller-built JsonObject merged in with
 * addAll. The reply is decoded with asResponse or asResponseList into a model type or a list of
 * one. A few calls use GET, a form post or a form DELETE, and a few return the raw body as a
 * String. Several calls add fixed codes such as pileType, bannerType, loginType, platform or
 * corpNo, so callers pass only the parts that vary.
 */
package com.ralvolor.mvp.rxwapper;

import com.example.zdj.wxapi.WxParam;
import com.google.gson.JsonObject;
import com.ralvolor.mvp.global.rxhttp.Url;
import com.ralvolor.mvp.model.BalanceBean;
import com.ralvolor.mvp.model.BannerBean;
import com.ralvolor.mvp.model.BillDetailModel;
import com.ralvolor.mvp.model.BillOrderBean;
import com.ralvolor.mvp.model.ChargeDetail;
import com.ralvolor.mvp.model.ChargeInfoBean;
import com.ralvolor.mvp.model.CheckOrderBean;
import com.ralvolor.mvp.model.CheckPhoneBean;
import com.ralvolor.mvp.model.CheckPileNew;
import com.ralvolor.mvp.model.CheckVersion;
import com.ralvolor.mvp.model.Company;
import com.ralvolor.mvp.model.CompanyTax;
import com.ralvolor.mvp.model.InstallProcessBean;
import com.ralvolor.mvp.model.InstallProcessNow;
import com.ralvolor.mvp.model.InvoicRecordBean;
import com.ralvolor.mvp.model.LatestVersionBean;
import com.ralvolor.mvp.model.LoginBean;
import com.ralvolor.mvp.model.MsgBean;
import com.ralvolor.mvp.model.OrderDetailBean;
import com.ralvolor.mvp.model.PileBean;
import com.ralvolor.mvp.model.PileEdit;
import com.ralvolor.mvp.model.PlugAndPlay;
import com.ralvolor.mvp.model.PrivateBindPile;
import com.ralvolor.mvp.model.PrivateCheckPile;
import com.ralvolor.mvp.model.PrivatePileBean;
import com.ralvolor.mvp.model.PrivateRecordBean;
import com.ralvolor.mvp.model.PublicRecordBean;
import com.ralvolor.mvp.model.PublicStationBean;
import com.ralvolor.mvp.model.PublicStationDetail;
import com.ralvolor.mvp.model.RegisterBean;
import com.ralvolor.mvp.model.SaleBean;
import com.ralvolor.mvp.model.SendCodeBean;
import com.ralvolor.mvp.model.StartResultBean;
import com.ralvolor.mvp.model.TaxSuccess;
import com.ralvolor.mvp.model.UnbindResult;
import com.ralvolor.mvp.model.UserChargeInfoBean;
import com.ralvolor.mvp.model.WaitCode;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Keeps no fields, so these methods share no state; threading and error handling are left to the
 * subscriber.
 */
public class RxWrapper {

    /**
     * pageIndex is a format argument, not a query parameter: RxHttp puts it into the %d of
     * NEW_PROJECTS.
     */
    public static Observable<String> getProjectsList(int pageIndex) {
        return RxHttp.get(IUrl.NEW_PROJECTS, pageIndex)
                .asString();
    }

    public static Observable<String> getNaviData() {
        return RxHttp.get(IUrl.NAVI)
                .asString();
    }

    /**
     * Passes an absolute address rather than an IUrl path, and returns the body undecoded as a
     * String.
     */
    public static Observable<String> getWxarticleList() {
        return RxHttp.get("https://wanandroid.com/wxarticle/chapters/json")
                .asString();
    }


    /**
     * 校验手机号是否注册
     */
    public static Observable<CheckPhoneBean> checkPhone(String userPhone) {
        // The body holds one field, userPhone.
        return RxHttp.postJson(IUrl.check_phone)
                .add("userPhone", userPhone)
                .asResponse(CheckPhoneBean.class);
    }

    /**
     * 发送验证码
     */
    public static Observable<SendCodeBean> getSendCode(String userPhone) {
        return RxHttp.postJson(IUrl.SEND_CODE)
                .add("userPhone", userPhone)
                .asResponse(SendCodeBean.class);
    }

    /**
     * 获取图形验证码
     */
    public static Observable<SendCodeBean> getImage(String mobile) {
        // This call and ImageVerification send the number under "mobile", whereas the other
        // account calls use "userPhone". Both decode into SendCodeBean, the same type getSendCode
        // uses.
        return RxHttp.postJson(IUrl.GET_IMAGE)
                .add("mobile", mobile)
                .asResponse(SendCodeBean.class);
    }

    /**
     * 图形验证码验证
     */
    public static Observable<SendCodeBean> ImageVerification(String mobile, String verificationCode) {
        return RxHttp.postJson(IUrl.IMAGE_VERIFICATION)
                .add("mobile", mobile)
                .add("verificationCode", verificationCode)
                .asResponse(SendCodeBean.class);
    }


    /**
     * 注册
     */
    public static Observable<RegisterBean> register(String userPhone, String password, String validCode) {
        // The three arguments become the JSON fields userPhone, password and validCode, sent as
        // passed in.
        return RxHttp.postJson(IUrl.REGISTER)
                .add("userPhone", userPhone)
                .add("password", password)
                .add("validCode", validCode)
                .asResponse(RegisterBean.class);
    }

    /**
     * 登录
     */
    public static Observable<LoginBean> login(String userPhone, String userPassword, String deviceNo) {
        // loginType is always "02" here. deviceNo goes along with the credentials in the same
        // body.
        return RxHttp.postJson(IUrl.LOGIN)
                .add("userPhone", userPhone)
                .add("userPassword", userPassword)
                .add("loginType", "02")
                .add("deviceNo", deviceNo)
                .asResponse(LoginBean.class);
    }

    /**
     * 忘记密码
     */
    public static Observable<RegisterBean> forgetPwd(String userPhone, String newPassword, String validCode) {
        // The new password goes under "newPassword", and the reply reuses RegisterBean.
        return RxHttp.postJson(IUrl.FORGET)
                .add("userPhone", userPhone)
                .add("newPassword", newPassword)
                .add("validCode", validCode)
                .asResponse(RegisterBean.class);
    }

    /**
     * 广告列表
     */
    public static Observable<List<BannerBean>> findBanner() {
        // findBanner, getHomeMessage and getAdvertasment hit the same endpoint and differ only in
        // bannerType: "03", "01" and "02". All three ask for bannerStatus "ON".
        return RxHttp.postJson(IUrl.FIND_BANNER)
                .add("bannerType", "03")
                .add("bannerStatus", "ON")
                .asResponseList(BannerBean.class);
    }

    //主页消息
    public static Observable<List<BannerBean>> getHomeMessage() {
        return RxHttp.postJson(IUrl.FIND_BANNER)
                .add("bannerType", "01")
                .add("bannerStatus", "ON")
                .asResponseList(BannerBean.class);
    }

    //主页广告
    public static Observable<List<BannerBean>> getAdvertasment() {
        return RxHttp.postJson(IUrl.FIND_BANNER)
                .add("bannerType", "02")
                .add("bannerStatus", "ON")
                .asResponseList(BannerBean.class);
    }

    /**
     * 充电站列表
     */
    public static Observable<List<PublicStationBean>> getStationList(JsonObject jsonObject) {
        // addAll copies every top-level property of jsonObject into the body, so the caller
        // chooses all filter fields and their names.
        return RxHttp.postJson(IUrl.STATION_LIST)
                .addAll(jsonObject)
                .asResponseList(PublicStationBean.class);
    }

    /**
     * The body is built entirely by the caller, as in getStationList, but the reply is one
     * PublicStationDetail.
     */
    public static Observable<PublicStationDetail> getStationDetail(JsonObject jsonObject) {
        return RxHttp.postJson(IUrl.STATION_DETAIL)
                .addAll(jsonObject)
                .asResponse(PublicStationDetail.class);
    }

    /**
     * 充电桩详情
     */
    public static Observable<PileBean> getPileDetail(String pileCode) {
        return RxHttp.postJson(IUrl.PILE_DETAIL)
                .add("pileCode", pileCode)
                .asResponse(PileBean.class);
    }

    //开始充电
    public static Observable<StartResultBean> startCharge(JsonObject jsonObject) {
        // Starting a charge takes its whole body from the caller; the reply type StartResultBean
        // is shared with stopPrivateCharge and queryPay.
        return RxHttp.postJson(IUrl.START_CHARGE)
                .addAll(jsonObject)
                .asResponse(StartResultBean.class);
    }

   //付款
    public static Observable<WxParam> requestPay(JsonObject jsonObject) {
        // Decoded into WxParam, the same type payOrder returns.
        return RxHttp.postJson(IUrl.PAY_PLEASE)
                .addAll(jsonObject)
                .asResponse(WxParam.class);
    }

    //当前订单
    public static Observable<OrderDetailBean> getCurrentOrder(String orderNo) {
        // pileType is fixed at "02"; getPrivatePileDetail uses the same path with "01".
        return RxHttp.postJson(IUrl.CURRENT_ORDER)
                .add("pileType", "02")
                .add("orderNo", orderNo)
                .asResponse(OrderDetailBean.class);
    }

    //判断是否有未支付订单
    public static Observable<CheckOrderBean> checkOrder() {
        // Sends only pileType "02", so the check covers that pile type alone.
        return RxHttp.postJson(IUrl.CHECK_ORDER)
                .add("pileType", "02")
                .asResponse(CheckOrderBean.class);
    }

    //停止充电
    public static Observable<OrderDetailBean> stopCharge(JsonObject jsonObject) {
        // stopCharge and stopPrivateCharge post to the same STOP_CHARGE path with a caller-built
        // body. They differ only in the reply type: OrderDetailBean here, StartResultBean there.
        return RxHttp.postJson(IUrl.STOP_CHARGE)
                .addAll(jsonObject)
                .asResponse(OrderDetailBean.class);
    }

    //停止私桩充电
    public static Observable<StartResultBean> stopPrivateCharge(JsonObject jsonObject) {
        return RxHttp.postJson(IUrl.STOP_CHARGE)
                .addAll(jsonObject)
                .asResponse(StartResultBean.class);
    }

    //订单详情
    public static Observable<OrderDetailBean> getOrderDetail(String orderNo) {
        // Asks for an order by its orderNo alone, without a pileType.
        return RxHttp.postJson(IUrl.ORDER_DETAIL)
                .add("orderNo", orderNo)
                .asResponse(OrderDetailBean.class);
    }

    //待支付订单查询最优的支付方式
    public static Observable<List<SaleBean>> getSale(String orderNo) {
        // Returns a list of SaleBean for one orderNo.
        return RxHttp.postJson(IUrl.SALE)
                .add("orderNo", orderNo)
                .asResponseList(SaleBean.class);
    }

    //下单并支付
    public static Observable<WxParam> payOrder(JsonObject jsonObject) {
        // Body comes from the caller; the reply is decoded into WxParam like requestPay.
        return RxHttp.postJson(IUrl.PAY_ORDER)
                .addAll(jsonObject)
                .asResponse(WxParam.class);
    }

    //支付回调结果主动查询
    public static Observable<StartResultBean> queryPay(JsonObject jsonObject) {
        // Polls the payment result with a caller-built body.
        return RxHttp.postJson(IUrl.QUERY_PAY)
                .addAll(jsonObject)
                .asResponse(StartResultBean.class);
    }

    /**
     * pageNum is an int here, so it is written as a JSON number, while getPrivateChargeRecord
     * takes a String. Page 2 is sent as 2 here and as "2" there. pageSize is always the string
     * "10".
     */
    public static Observable<List<PublicRecordBean.PublicRecord>> getChargeRecord(String chargeMonth, String pileType, String pileCode, int pageNum) {
        return RxHttp.postJson(IUrl.PILE_ORDER_PAGE)
                .add("chargeMonth", chargeMonth)
                .add("pileType", pileType)
                .add("pileCode", pileCode)
                .add("pageNum", pageNum)
                .add("pageSize", "10")
                .asResponseList(PublicRecordBean.PublicRecord.class);
    }

    //查询私桩订单
    public static Observable<List<PrivateRecordBean>> getPrivateChargeRecord(String chargeMonth, String pileType, String pileCode, String pageNum) {
        // Same endpoint and fields as getChargeRecord. The rows are decoded as PrivateRecordBean
        // instead.
        return RxHttp.postJson(IUrl.PILE_ORDER_PAGE)
                .add("chargeMonth", chargeMonth)
                .add("pileType", pileType)
                .add("pileCode", pileCode)
                .add("pageNum", pageNum)
                .add("pageSize", "10")
                .asResponseList(PrivateRecordBean.class);
    }

    //查询私桩桩列表
    public static Observable<PrivatePileBean> getPrivateList(int pageNum) {
        // Uses the key "pageNo" rather than "pageNum" and sends pageSize as the number 10. The
        // reply is one PrivatePileBean wrapper, not a list.
        return RxHttp.postJson(IUrl.PRIVATE_LIST)
                .add("pageNo", pageNum)
                .add("pageSize", 10)
                .asResponse(PrivatePileBean.class);
    }

    //主页查询默认个人桩
    public static Observable<PrivatePileBean.ContentBean> getPersonPile() {
        // Posts with no fields, and the reply is decoded straight into the nested ContentBean
        // type.
        return RxHttp.postJson(IUrl.PERSON_PILE)
                .asResponse(PrivatePileBean.ContentBean.class);
    }

    //核对私桩
    public static Observable<PrivateCheckPile> checkPile(String pileCode) {
        // checkPile and checkPileBlue send the same pileCode body to two different paths, and both
        // decode PrivateCheckPile.
        return RxHttp.postJson(IUrl.check_pile)
                .add("pileCode", pileCode)
                .asResponse(PrivateCheckPile.class);
    }

    //核对私桩新
    public static Observable<PrivateCheckPile> checkPileBlue(String pileCode) {
        return RxHttp.postJson(IUrl.checkPileBlue)
                .add("pileCode", pileCode)
                .asResponse(PrivateCheckPile.class);
    }

    //绑定私桩
    public static Observable<PrivateBindPile> bindPile(String pileCode, String pileName, String connectWay, String connectWayName, String pileMacId, String imeiStr) {
        // Argument names differ from the JSON keys: pileCode goes out as "code" and imeiStr as
        // "imei". The new bind path private_bind_pilenew is used.
        return RxHttp.postJson(IUrl.private_bind_pilenew)
                .add("code", pileCode)
                .add("pileName", pileName)
                .add("connectWay", connectWay)
                .add("connectWayName", connectWayName)
                .add("pileMacId", pileMacId)
                .add("imei", imeiStr)
                .asResponse(PrivateBindPile.class);

    }

    //查询电桩详情
    public static Observable<ChargeDetail> getPrivatePileDetail(String pileCode) {
        // pileType "01" picks out the private pile on the current-order path it shares with
        // getCurrentOrder.
        return RxHttp.postJson(IUrl.private_pile_detail)
                .add("pileCode", pileCode)
                .add("pileType", "01")
                .asResponse(ChargeDetail.class);
    }

    //即插即用  现在充电
    public static Observable<Object> bindNow(String pileCode) {
        // The reply is decoded as a plain Object, so callers get no typed fields.
        return RxHttp.postJson(IUrl.private_bind_now)
                .add("pileCode", pileCode)
                .asResponse(Object.class);
    }

    //查询统计信息
    public static Observable<ChargeInfoBean> getRecordInfo(String chargeMonth, String pileType, String pileCode, String pageSize) {
        // Sends pageSize but no pageNum, unlike the record-paging calls.
        return RxHttp.postJson(IUrl.RECORD_INFO)
                .add("chargeMonth", chargeMonth)
                .add("pileType", pileType)
                .add("pileCode", pileCode)
                .add("pageSize", pageSize)
                .asResponse(ChargeInfoBean.class);
    }


    //获取用户信息
    public static Observable<UserChargeInfoBean> getCustInfo() {
        // Posts with no fields.
        return RxHttp.postJson(IUrl.USER_INFO)
                .asResponse(UserChargeInfoBean.class);
    }

    //修改充电桩名字
    public static Observable<UserChargeInfoBean> editPileName(String pileCode, String pileName) {
        // Sends pileCode and pileName, and the reply is decoded as UserChargeInfoBean, as
        // getCustInfo does.
        return RxHttp.postJson(IUrl.private_pile_edit_name)
                .add("pileCode", pileCode)
                .add("pileName", pileName)
                .asResponse(UserChargeInfoBean.class);
    }

    //解绑
    public static Observable<UnbindResult> unBindPile(String pileCode, String pileName) {
        // Identifies the pile by both pileCode and pileName.
        return RxHttp.postJson(IUrl.private_pile_unBind)
                .add("pileCode", pileCode)
                .add("pileName", pileName)
                .asResponse(UnbindResult.class);
    }

    //编辑用户信息
    public static Observable<UserChargeInfoBean> editCustInfo(String custName, String birth, String address, String gender, String id, String filePath) {
        // Adding a File makes RxHttp send this form as multipart. Argument names map to other
        // keys: birth to birthday, gender to sex, id to custNo, address to custAddr. filePath must
        // not be null, since new File(null) throws NullPointerException before any request is
        // built.
        return RxHttp.postForm(IUrl.USER_INFO_EDIT)
                .add("custName", custName)
                .add("birthday", birth)
                .add("sex", gender)
                .add("custNo", id)
                .add("file", new File(filePath))
                .add("custAddr", address)
                .asResponse(UserChargeInfoBean.class);
    }

    //预约充电
    public static Observable<PileEdit> pileEdit(JsonObject jsonObject) {
        // The whole booking body comes from the caller.
        return RxHttp.postJson(IUrl.private_pile_edit)
                .addAll(jsonObject)
                .asResponse(PileEdit.class);
    }


    /**
     * 获取当前订单
     */
    public static Observable<List<InstallProcessNow>> getInstallProcessNow(String phone) {
        // A GET whose phone argument becomes a query parameter. The Url.URL_ZHUFU header line is
        // attached to the request, and the reply is decoded as a list.
        return RxHttp.get(IUrl.zhufu_install_list)
                .addHeader(Url.URL_ZHUFU)
                .add("phone", phone)
                .asResponseList(InstallProcessNow.class);
    }

    /**
     * 获取当前订单  新接口
     */
    public static Observable<InstallProcessNow> findOrder(String phone) {
        // Same request shape as getInstallProcessNow on the newer path, but it decodes one
        // InstallProcessNow.
        return RxHttp.get(IUrl.ZHUFU_FINDE_ORDER)
                .addHeader(Url.URL_ZHUFU)
                .add("phone", phone)
                .asResponse(InstallProcessNow.class);
    }

    /**
     * 获取安装进度详情
     */
    public static Observable<List<InstallProcessBean>> getInstallProcessDetail(String phone, String orderNo) {
        // Unlike the two calls above, this one posts JSON while still carrying the Url.URL_ZHUFU
        // header.
        return RxHttp.postJson(IUrl.ZHUFU_INSTALL_DETAIL)
                .addHeader(Url.URL_ZHUFU)
                .add("phone", phone)
                .add("orderNo", orderNo)
                .asResponseList(InstallProcessBean.class);
    }

    //修改密码
    public static Observable<String> modifyPassword(String newPassword, String oldPassword) {

        // The reply is returned as a raw String, so the caller must read success or failure from
        // the text itself.
        return RxHttp.postJson(IUrl.USER_PASSWORD_MODIFY)
                .add("newPassword", newPassword)
                .add("oldPassword", oldPassword)
                .asString();
    }

    //检查版本

    public static Observable<CheckVersion> checkVersion() {
        // pageNum 0 with pageSize 1 asks for a single entry, and platform is fixed at "01".
        return RxHttp.postJson(IUrl.CHECK_VERSION)
                .add("pageNum", 0)
                .add("pageSize", 1)
                .add("platform", "01")
                .asResponse(CheckVersion.class);
    }

    //余额

    public static Observable<Object> balance( String userCustNo, String chargeValue) {
        // chargeValue is a String and is sent as given; the reply is an untyped Object.
        return RxHttp.postJson(IUrl.BALANCE)
                .add("userCustNo", userCustNo)
                .add("chargeValue", chargeValue)
                .asResponse(Object.class);
    }
//余额   新接口
    public static Observable<BalanceBean> findBalance(String custNo) {
        // Keyed by custNo and decoded into BalanceBean.
        return RxHttp.postJson(IUrl.FIND_BALANCE)
                .add("custNo", custNo)
                .asResponse(BalanceBean.class);
    }

    /**
     * 查看个人桩消息
     *
     */
    public static Observable<List<MsgBean.DataDTO>> getMsg(String pileCode) {
        // Returns a list of MsgBean.DataDTO for one pileCode.
        return RxHttp.postJson(IUrl.MSG)
                .add("pileCode", pileCode)
                .asResponseList(MsgBean.DataDTO.class);
    }


    //新版本核对桩码
    public static Observable<CheckPileNew> checkPileCode(String code, String productDate, String materialNo, String imei) {
        // All four identifiers are sent as strings under their own names.
        return RxHttp.postJson(IUrl.CHECK_PILE).add("code", code)
                .add("productDate", productDate)
                .add("materialNo", materialNo)
                .add("imei", imei)
                .asResponse(CheckPileNew.class);
    }

    //开启即插即用
    public static Observable<PlugAndPlay> plugandplay(String pileCode, String plugAndPlay) {
        // The plugAndPlay flag is passed through as the caller's string, with no check of its
        // value.
        return RxHttp.postJson(IUrl.PLUGANDPLAY).add("pileCode", pileCode)
                .add("plugAndPlay", plugAndPlay)
                .asResponse(PlugAndPlay.class);
    }

  //即插即用  免签

    public static Observable<WaitCode> waitCard(String pileCode) {
        // Sends only pileCode.
        return RxHttp.postJson(IUrl.WAITCARD).add("pileCode", pileCode)
                .asResponse(WaitCode.class);
    }

  //注销

    public static Observable<Object> logout(String custNo) {
        // The customer number is joined onto the path rather than sent as a field, so "123" gives
        // "api/v1/cust/123" and a null custNo gives "api/v1/cust/null". The request is a form
        // DELETE.
        return RxHttp.deleteForm(IUrl.logout + custNo)
                .asResponse(Object.class);
    }


    /**
     * 升级接口
     */
    public static Observable<LatestVersionBean> getLatestVersionInfo(String materialNo) {

        // Adds the Url.URL_DEVICE_UPDATE header line and asks by materialNo.
        return RxHttp.postJson(IUrl.GET_LATESTVERSION_INFO)
                .addHeader(Url.URL_DEVICE_UPDATE)
                .add("materialNo", materialNo)
                .asResponse(LatestVersionBean.class);

    }

//发票

    public static Observable<InvoicRecordBean> invoicRecordPage(String invoicingStatus,String pageNum, String pageSize) {
        // Each invoice call in this class sends the same fixed corpNo along with its own fields.
        return RxHttp.postJson(IUrl.invoicRecordPage)
                .add("corpNo", "CO1524100773815")
                .add("invoicingStatus", invoicingStatus)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(InvoicRecordBean.class);
    }


    public static Observable<BillDetailModel> invoicRecordFindByNo(String invoicingNo) {
        // Looks up one invoice record by invoicingNo.
        return RxHttp.postJson(IUrl.invoicRecordFindByNo)
                .add("corpNo", "CO1524100773815")
                .add("invoicingNo", invoicingNo)
                .asResponse(BillDetailModel.class);
    }

    public static Observable<List<BillOrderBean>> invoicedPileOrderList(String invoicingNo) {
        // Unlike the other invoice calls this is a GET, so corpNo and invoicingNo travel as query
        // parameters.
        return RxHttp.get(IUrl.invoicedPileOrderList)
                .add("corpNo", "CO1524100773815")
                .add("invoicingNo", invoicingNo)
                .asResponseList(BillOrderBean.class);
    }


    public static Observable<List<BillOrderBean>> uninvoicPileOrderList(String invoicingNo) {
        // Posts a body holding the fixed corpNo and decodes a list of BillOrderBean.
        return RxHttp.postJson(IUrl.uninvoicPileOrderList)
                .add("corpNo", "CO1524100773815")
                .asResponseList(BillOrderBean.class);
    }

    public static Observable<TaxSuccess> addInvoice(List<String> orderList,JsonObject jsonObject) {
        // corpNo and orderList are added first. orderList is written as a JSON array of order
        // numbers, and then every property of jsonObject is merged into the same body.
        return RxHttp.postJson(IUrl.addInvoice)
                .add("corpNo", "CO1524100773815")
                .add("orderList",orderList)
                .addAll(jsonObject)
                .asResponse(TaxSuccess.class);
    }

    public static Observable<List<Company>> findInvoiceCorp(String keyword) {
        // The keyword is passed as given, and matches come back as a list of Company.
        return RxHttp.postJson(IUrl.findInvoiceCorp)
                .add("corpNo", "CO1524100773815")
                .add("keyword",keyword)
                .asResponseList(Company.class);
    }

    public static Observable<CompanyTax> findInvoiceTaxnumber(String companyId) {
        // The id goes under the lowercase key "companyid", and one CompanyTax is decoded.
        return RxHttp.postJson(IUrl.findInvoiceTaxnumber)
                .add("corpNo", "CO1524100773815")
                .add("companyid",companyId)
                .asResponse(CompanyTax.class);
    }



}
