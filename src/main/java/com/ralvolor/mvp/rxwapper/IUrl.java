/*
 * Holds the relative paths of the backend HTTP API as string constants, grouped by feature: device
 * checks, account, public charging and payment, app version and balance, private piles,
 * plug-and-play, installation progress, firmware upgrade and invoicing. RxWrapper passes these
 * strings to RxHttp request builders, and a few of those requests also add a header line taken
 * from Url. Most paths have no leading slash while some user-edit and invoice paths begin with
 * one; every path is handed to RxHttp as written.
 */
package com.ralvolor.mvp.rxwapper;

/**
 * Interface fields are implicitly public static final, so each path is a compile-time constant
 * read without an instance. Paths can repeat: pileorder/currentOrder sits under both CURRENT_ORDER
 * and private_pile_detail, and RxWrapper tells the two apart by sending pileType "02" or "01".
 * CHECK_PILE and check_pile differ only in case and hold different paths.
 */
public interface IUrl {
    //======================设备相关========================================
    //核对充电桩
    String CHECK_PILE = "api/v1/app/pile/findPileNew";
    //充电桩详情
    String PILE_DETAIL = "api/v1/app/pile/publicInfo";
    /**
     * Only a prefix. RxWrapper.logout appends the customer number to it, so custNo "123" gives
     * "api/v1/cust/123". The trailing slash is what separates the prefix from that number.
     */
    String logout = "api/v1/cust/";


    //======================用户相关========================================
    //校验账号是否注册
    String check_phone = "api/v1/app/cust/checkPhone";
    //发送验证码
    String SEND_CODE = "api/v1/app/cust/sendCode";
    //注册
    String REGISTER = "api/v1/app/cust/register";
    //登录
    String LOGIN = "api/login";

    //获取图形验证码
    String GET_IMAGE = "api/v1/app/cust/getImageNew";
    //图形验证码验证
    String IMAGE_VERIFICATION = "api/v1/app/cust/ImageVerificationNew";
    //忘记密码
    String FORGET = "api/v1/app/cust/resetpwd";
    //用户信息
    String USER_INFO = "api/v1/app/cust/custInfo";
    //只编辑用户信息
    String USER_INFO_EDIT = "api/v1/app/cust/editUserApp";
    String EDITUSER = "/api/v1/app/cust/editUserApp";
    //密码修改
    String USER_PASSWORD_MODIFY = "api/v1/app/cust/modifypwd";

    //=====================公桩相关=============================================
    //获取广告列表
    String FIND_BANNER = "api/v1/app/banner/findBannerList";
    //获取个人私桩
    String PERSON_PILE = "api/v1/app/custpile/defaultPileInfo";
    //充电站列表
    String STATION_LIST = "api/v1/app/station/list";
    //充电站详情
    String STATION_DETAIL = "api/v1/app/station/infoPre";
    //开启充电
    String START_CHARGE = "api/v1/app/ota/chargeon";
    //结束充电
    String STOP_CHARGE = "api/v1/app/ota/chargeoff";
    //订单查询（充电详情使用）
    String CURRENT_ORDER = "api/v1/app/pileorder/currentOrder";
    //订单详情
    String ORDER_DETAIL = "api/v1/app/pileorder/info";
    //充电记录
    String PILE_ORDER_PAGE = "api/v1/app/pileorder/page";
    //判断是否有未支付订单
    String CHECK_ORDER = "api/v1/app/pileorder/checkOrder";
    //下单并支付
    String PAY_ORDER = "api/v1/app/pileorder/payOrder";
    //待支付订单查询最优的支付方式
    String SALE = "api/v1/app/pileorder/deductionWay";
    //支付回调结果主动查询
    String QUERY_PAY = "api/v1/app/weChatPay/chargeResult";
    //充电记录详情
    String RECORD_INFO = "api/v1/app/pileorder/recordInfo";
    //支付
    String PAY_PLEASE = "api/v1/app/chargeOnByMixedPay";
    //====================APP相关==================================

    String NAVI = "navi/json";


    /**
     * Holds a %d placeholder that RxHttp.get fills from its format arguments, so
     * getProjectsList(2) requests "article/listproject/2/json". It is the only path here that
     * needs such an argument.
     */
    String NEW_PROJECTS = "article/listproject/%d/json";

    //检查app版本
    String CHECK_VERSION = "api/v1/app/appversion/findVersion";

    //其他平台获取二维码充电余额充电
    String BALANCE = "api/v1/app/chargeCardList/exchangeMoneyToElectric";

    //查看余额
    String FIND_BALANCE = "api/v1/app/custWallet/findTBalance";


    /**
     * Queried with a pileCode and decoded by getMsg into a list of MsgBean.DataDTO.
     */
    String MSG = "api/v1/app/pageQueryMsg";


    //=======================同承业务================================================

    //扫描二维码
    String checkPileBlue = "api/v1/app/custpile/checkPileBlue";

    //设备绑定
    String private_bind_pile = "api/v1/app/custpile/bindPile";

    //设备绑定  新版本
    String private_bind_pilenew = "api/v1/app/custpile/bindPileNew";

    //编辑电桩名称
    String private_pile_edit_name = "api/v1/app/custpile/editPileName";

    //解绑
    String private_pile_unBind = "api/v1/app/custpile/unBindPile";

    //私桩当前订单
    String private_pile_detail = "api/v1/app/pileorder/currentOrder";

    //编辑预充电信息
    String private_pile_edit = "api/v1/app/bookcharge/edit";

    //现在绑定
    String private_bind_now = "api/v1/app/pile/bindNow";

    //私桩列表
    String PRIVATE_LIST = "api/v1/app/custpile/page";

    //检测私桩
    String check_pile = "api/v1/app/custpile/bingCheckPile";

    //================================即插即用================================================
    String PLUGANDPLAY = "api/v1/app/pile/plugAndPlay";

    /**
     * Takes only a pileCode in its request body.
     */
    String WAITCARD = "api/v1/app/pile/payCard4g";

    //================================装电桩================================================
    //装桩进度详情
    String ZHUFU_INSTALL_DETAIL = "api/v1/orderStep/findOrderStep";
    /**
     * Called with GET and a phone query by findOrder, which decodes one object, while
     * zhufu_install_list is decoded as a list for the same phone.
     */
    String ZHUFU_FINDE_ORDER = "api/v1/orderStep/findphoneOrderStep";


    //装桩订单进度流程
    String zhufu_install_list = "api/v1/order/findzdjorder";

   //======================升级相关============================================
    String GET_LATESTVERSION_INFO = "api/d1/custVersion/white/getLatestVersionInfo";


    //=====================发票相关=============================================
    String addInvoice = "/api/v1/app/custinvoic/addInvoice";
    //已开票订单
    String invoicedPileOrderList = "api/v1/wechat_app/custinvoic/findInvoicingOrders";
    //可开票订单
    String uninvoicPileOrderList = "/api/v1/app/custinvoic/uninvoicPileOrderList";

    /**
     * Paged listing of invoice records. The caller passes invoicingStatus, pageNum and pageSize as
     * strings.
     */
    String invoicRecordPage = "/api/v1/app/custinvoic/invoicRecordPage";

    /**
     * Looks up a single invoice record by its invoicingNo.
     */
    String invoicRecordFindByNo = "/api/v1/app/custinvoic/invoicRecordFindByNo";

    /**
     * Searched with a keyword and decoded as a list of Company.
     */
    String findInvoiceCorp = "/api/v1/app/custinvoic/findInvoiceCorp";

    /**
     * Queried with a company id sent under the lowercase key "companyid".
     */
    String findInvoiceTaxnumber = "/api/v1/app/custinvoic/findInvoiceTaxnumber";
}
