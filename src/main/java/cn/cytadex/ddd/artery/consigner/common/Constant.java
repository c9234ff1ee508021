/*
 * Holds app-wide constants: request identifiers, a default map position, cache and image
 * directories, page size, timing intervals in milliseconds, and web-page URLs. The URL and
 * upload-directory values call AppConfig.getUrlPrefix() and FileUtil.getRootPath() in static
 * initializers. They are therefore computed once, when the class is first loaded, and later
 * changes to those sources are not reflected.
 */
package cn.cytadex.ddd.artery.consigner.common;

import cn.cytadex.ddd.artery.consigner.util.FileUtil;

public class Constant {
    public static final String PLATFORM_ID = "3";  // 平台ID
    public static final String API_VERSION = "1"; //接口版本号
    /**
     * Evaluates to "ddd_consigner/1"; changing API_VERSION changes this header value too.
     */
    public static final String AGENT = "ddd_consigner/" + API_VERSION; //请求头信息
    public static final String COOKIE_NAME = "cargoownerToken";  // cookie的name
    public static final String APP_ID = "2002";  // 抽取该项目jar包时，必须修改此值！

    public static final double DEFAULT_LAT = 43.826979;  // 默认纬度
    public static final double DEFAULT_LNG = 87.605492;  // 默认经度

    public static final String AREA = "乌鲁木齐";
    /**
     * A search term goes between this head and URL_LOCATION_SEARCH_END: the head ends with an
     * opening double quote and the end starts with the closing one.
     */
    public static final String URL_LOCATION_SEARCH_HEAD = "http://api.map.baidu.com/place/v2/search?q=\"";
    /*URL常量结尾处*/
    public static final String URL_LOCATION_SEARCH_END = "\"&region=%E5%8C%97%E4%BA%AC&output=json&ak=YOUR_BAIDU_MAP_AK";

    public static final String CONSIGNER = "1"; //发货人

    /*网络请求 缓存文件 路径*/
    public static final String DOWNLOAD = "/ddd/artery/";

    public static final int SEND_DRIVER_COUNT_MAX = 100; // 最多发送司机个数


    public static final String IMAGE = "/ddd/consigner/image/";
    /* 图片上传目录  地址 */
    public static final String IMAGE_UPLOAD_DIR = FileUtil.getRootPath() + "/ddd/consigner/image/upload/";
    public static final String IMAGE_FRESCO = IMAGE;
    public static final String IMAGE_URL = "http://img.example/";   // 测试图片 服务器
    public static final String PAGE_COUNT = "20"; // 请求分页条数
    public static final String USER_SOURCE = "2";
    /**
     * Resolves to "/ddd/consigner/image/temp/".
     */
    public static final String IMAGE_TEMP_DIR = IMAGE +"temp/";    // 图片缓存 临时文件夹

    public static final String H5_ABOUT_US = AppConfig.getUrlPrefix() + "/html/fahuoduan/html/about-us.html";
    public static final String H5_SIGN_UP_TERMS = AppConfig.getUrlPrefix() + "/html/fahuoduan/html/registration-terms.html";
    public static final String H5_MESSAGE_DETAIL = AppConfig.getUrlPrefix() + "/html/fahuoduan/html/message-details.html";
    public static final String H5_COUPON_USE_RULE = AppConfig.getUrlPrefix() + "/html/fahuoduan/html/use-rule.html";
    public static final String H5_CHARGE_STANDARD = AppConfig.getUrlPrefix() + "/html/fahuoduan/html/tariff.html";
    public static final String H5_BALANCE_INSTRUCTIONS = AppConfig.getUrlPrefix() + "/html/fahuoduan/html/instructions.html";
    public static final String H5_CONSIGNER_PAGE = AppConfig.getUrlPrefix() + "/html/yellpage/index.html";

    /**
     * Format template: String.format with 0, as HomeActivity does, yields a URL ending in
     * needBack=0.
     */
    public static final String RECEIPTS_ACCOUNT = AppConfig.getUrlPrefix() + "/webapp/shipper/#/receipt-account/list?needBack=%s";

    /**
     * The products are int arithmetic widened to long: 60,000 ms is one minute here, and 12 hours
     * is 43,200,000 ms, still within int range.
     */
    public static final long PHONE_SMS_CODE_TIME = 1000 * 60;  // 获取验证码 重新获取时间
    public static final long UPDATE_INTERVAL = 1000 * 60 * 60 * 12;// 检查更新间隔
    /**
     * 3,600,000 ms, so the cap equals 60 intervals of POLL_TIME_INTERVAL.
     */
    public static final long POLL_TIME_MAX = 1000 * 60 * 60;  //轮询时间上限
    public static final long POLL_TIME_INTERVAL = 1000 * 60; //轮询时间间隔
    public static final long POLL_DRIVER_LOCATION = 1000 * 30; // 轮询间隔 30s
    public static final String SEND_ORDER_COUNT_DOWN_TIME = "3";  // 发送订单倒计时
    public static final String WX_APP_ID = "";  // 微信 分享 appId
    public static final String TRANSPORT_PLAN_CREATE_WEBAPP_URL = AppConfig.getUrlPrefix() + "/webapp/shipper/#/transport-plan/create";
    public static final String TRANSPORT_PLAN_LIST_WEBAPP_URL = AppConfig.getUrlPrefix() + "/webapp/shipper/#/transport-plan/list";
    /**
     * Format template; the %s takes the order id.
     */
    public static final String ORDER_STATUS_WEBAPP_URL = AppConfig.getUrlPrefix() + "/webapp/shipper/#/order/status-flow?orderId=%s";
    public static final String USER_INFO_WEBAPP_URL = "" + AppConfig.getUrlPrefix();
    public static final String FAMILIAR_DRIVER_WEBAPP_URL = AppConfig.getUrlPrefix() + "/webapp/shipper/#/frequent-driver/list";

}
