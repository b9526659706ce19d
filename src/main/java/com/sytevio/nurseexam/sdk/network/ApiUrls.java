/*
 * Holds the server endpoint addresses as static strings built from one base address. The base
 * comes from the nurseexam.baseUrl system property and falls back to a built-in default. Each
 * endpoint is concatenated once when the class initialises, so the property must be set before the
 * class is first used; reassigning baseUrl later leaves the other fields unchanged.
 */
package com.sytevio.nurseexam.sdk.network;

public class ApiUrls {

    /**
     * Must end with a slash, because endpoint paths are appended with no separator; a base ending
     * in / plus App/Index forms the index address.
     */
    public static String baseUrl = System.getProperty("nurseexam.baseUrl", "http://203.0.113.18:8090/");

    // 注册第一步
    public static String register1Url = baseUrl + "App/Register_1";

    // 注册第二步
    public static String register2Url = baseUrl + "App/Register_2";

    // 登陆
    public static String loginUrl = baseUrl + "App/Login_1";

    // 修改昵称
    public static String changeNameUrl = baseUrl + "App/ChangeName";

    // 修改密码
    public static String changePwdUrl = baseUrl + "App/ChangePwd";

    // 找回密码
    public static String findPwUrl = baseUrl + "App/FindPw";

    // 修改头像
    public static String changeIconUrl = baseUrl + "App/ChangeIcon";

    // 首页
    public static String indexUrl = baseUrl + "App/Index";

    // 个人信息
    public static String infoUrl = baseUrl + "App/Info";

    // 层级目录
    public static String directoryUrl = baseUrl + "App/Directory";

    // 免费题目
    public static String freeQuesUrl = baseUrl + "App/FreeQues";

    public static String lmkUrl = baseUrl + "App/LMK";

    // 保存消息
    public static String saveMessageUrl = baseUrl + "App/SaveMessage";

    // 获取消息
    public static String getMessageUrl = baseUrl + "App/GetMessage";

    public static String lmkQuestionUrl = baseUrl + "App/LMKQuestion";

    // 获取价格
    public static String getPriceUrl = baseUrl + "App/GetPrice";

    // 获取VIP价格
    public static String getVipPriceUrl = baseUrl + "App/GetVipPrice";

    // 购买试题
    public static String buyTestUrl = baseUrl + "App/BuyTest";

    // 发送信息
    public static String sendInformationUrl = baseUrl + "App/SendInformation";

    // 保存成绩
    public static String saveGradeUrl = baseUrl + "App/SaveGrade";

    // 查询成绩
    public static String searchGradeUrl = baseUrl + "App/SearchGrade";

    // 软件版本
    public static String versionUrl = baseUrl + "App/Version";

    // 资讯
    public static String newsUrl = baseUrl + "App/news/News_1?type=10";

    // 视频
    public static String videoUrl = baseUrl + "App/news/video_1?type=10";
}
