package com.cn.ElriTor;

/**
 * Endpoint URLs for the backend API. Each one is built once, when the class is initialised, by
 * appending a relative path to CONFIG_URL.
 */
public class AppConfig {

    /**
     * Must stay declared first and keep its trailing slash, because the paths below start without
     * one. For example, USER_LOGIN becomes CONFIG_URL + "api/user/login". Changing CONFIG_URL at
     * runtime does not change any of the fields below, since they were already concatenated. The
     * system property "elritor.api" overrides it, so a run can point it at another server.
     */
    static public String CONFIG_URL = System.getProperty("elritor.api", "https://www.api-host.example/");
    static public String USER_LOGIN = CONFIG_URL+"api/user/login"; //手机用户登录
    static public String ORDER_ACCOUNTING = CONFIG_URL+"api/order/accounting"; //测算用户应缴的费用
    static public String ORDER_TASKINFO = CONFIG_URL+"api/order/taskinfo"; //APP获取自己的申报任务
    static public String INDEX_INDEX = CONFIG_URL+"api/index/index"; //APP首页数据调用
    static public String ANNOUNCEMENT_LISTS = CONFIG_URL+"api/announcement/lists"; //APP异地异市通知分页
    static public String USER_INDEX = CONFIG_URL+"api/user/index"; //APP我的个数数据调用
    static public String USER_PROFILE = CONFIG_URL+"api/user/profile"; //APP个人信息页面的数据
    static public String USER_CHANGEPWD = CONFIG_URL+"api/user/changepwd"; //APP用户修改登录密码
    static public String SMS_SEND = CONFIG_URL+"api/sms/send"; //APP发送登录验证码
    static public String USER_CHANGEMOBILE = CONFIG_URL+"api/user/changemobile";
    /**
     * The constant name and the path differ: the path sent is "forgotpwd".
     */
    static public String USER_FORGETPWD = CONFIG_URL+"api/user/forgotpwd"; //APP用户忘记密码
    static public String RELATED_LISTS = CONFIG_URL+"api/related/lists"; //APP获取用户关联的团队
    static public String RELATED_ADD = CONFIG_URL+"api/related/add"; //APP用户提交推荐码
    static public String RELATED_DONE = CONFIG_URL+"api/related/done"; //APP重新发起关联团队
    static public String ORDER_SERCH = CONFIG_URL+"api/order/search"; //首页各地的单数
    static public String ORDER_SELECT = CONFIG_URL+"api/order/select"; //查询单个订单
    static public String ORDER_UPDATEOEDERINFO = CONFIG_URL+"api/order/updateorderinfo"; //APP用户提交开票信息
    static public String ORDER_UPDATETASKINFO = CONFIG_URL+"api/order/updatetaskinfo"; //修改任务信息
    /**
     * The constant name and the path differ: the path sent is "submittaskbyapp".
     */
    static public String ORDER_SUBMITTASK = CONFIG_URL+"api/order/submittaskbyapp"; //APP用户完成
    static public String ORDER_CANCLETASK = CONFIG_URL+"api/order/canceltask"; //APP用户取消任务
    static public String ORDER_CANCLEORDER = CONFIG_URL+"api/order/cancelorder"; //去服务团队取消订单
    static public String ORDER_RELATETEAM = CONFIG_URL+"api/order/relatedteambyapp"; //用户关联团队
    static public String ORDER_TASKSTATUS = CONFIG_URL+"api/order/taskstatusbyapp";
    static public String USER_CONTACT = CONFIG_URL+"api/user/contactservice"; //APP客服联系方式
    static public String USER_REGISTER = CONFIG_URL+"api/user/register"; //APP用户注册
    static public String USER_LOGOUT = CONFIG_URL+"api/user/logout"; //APP用户退出
    static public String COMMON_PROVINCE = CONFIG_URL+"api/common/province"; //获取省的数据
    static public String COMMON_CITY = CONFIG_URL+"api/common/city"; //获取城市的数据
    /**
     * The constant name and the path differ: the path sent is "serach".
     */
    static public String ECA_SERCH = CONFIG_URL+"api/eca/serach"; //APP获取个人eca目录树节点的数据
    static public String COMMON_IDENTIFY = CONFIG_URL+"api/common/identify"; //APP获取图片验证码
    static public String COMMON_VERSION = CONFIG_URL+"api/common/version"; //APP获版本升级的信息
    static public String ORDER_HISTORY = CONFIG_URL+"api/order/history";
    static public String OERDER_TODAY = CONFIG_URL+"api/order/today"; //获取今日的
    static public String BD_LISTS = CONFIG_URL+"api/bd/lists"; //APP客户列表
    static public String BD_ADD = CONFIG_URL+"api/bd/add"; //APP获客户需求提交
    static public String BD_EDIT = CONFIG_URL+"api/bd/edit";
    static public String BD_DELETE = CONFIG_URL+"api/bd/del";
    static public String ZYJ_SERCH = CONFIG_URL+"api/zyj/search"; //查询账号
    static public String ZYJ_HISTORY = CONFIG_URL+"api/zyj/history"; //查询记录

    /**
     * Object storage (OssService) settings, each overridable by the system property of the same
     * name in lower case with dots, e.g. "elritor.oss.endpoint".
     */
    static public String OSS_ENDPOINT = System.getProperty("elritor.oss.endpoint", "https://YOUR_OSS_ENDPOINT");
    static public String OSS_BUCKET = System.getProperty("elritor.oss.bucket", "your-oss-bucket");
    static public String OSS_ACCESS_KEY_ID = System.getProperty("elritor.oss.accesskeyid", "YOUR_OSS_ACCESS_KEY_ID");
    static public String OSS_ACCESS_KEY_SECRET = System.getProperty("elritor.oss.accesskeysecret", "YOUR_OSS_ACCESS_KEY_SECRET");

    AppConfig appConfig;
}
