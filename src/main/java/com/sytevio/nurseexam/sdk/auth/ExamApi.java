/*
 * Wraps the app's HTTP calls behind one shared instance that holds the current login token. init
 * loads any saved Auth from AuthInfoStorage. login and register store a new Auth through their
 * save callbacks, while logout or a 4007 reply clears it. Endpoints that need a login call
 * ensureLoggedIn, which either adds the token to the params or answers the callback at once with
 * ret 4007 without sending anything, and their replies pass through ReloginCallback. The other
 * endpoints add the token only when present and hand replies straight to the caller. All requests
 * share one static AsyncHttpClient.
 */
package com.sytevio.nurseexam.sdk.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.sytevio.nurseexam.activity.LoginActivity;
import com.sytevio.nurseexam.sdk.base.AuthResponse;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.MainpagerResponse;
import com.sytevio.nurseexam.sdk.base.MessageBoardResponse;
import com.sytevio.nurseexam.sdk.base.PayResponse;
import com.sytevio.nurseexam.sdk.base.SearchGradeResponse;
import com.sytevio.nurseexam.sdk.base.SecondListStarsResponse;
import com.sytevio.nurseexam.sdk.base.SecondaryListResponse;
import com.sytevio.nurseexam.sdk.base.SendInfoResponse;
import com.sytevio.nurseexam.sdk.base.TestQuestionsResponse;
import com.sytevio.nurseexam.sdk.base.UpdateResponse;
import com.sytevio.nurseexam.sdk.base.UserResponse;
import com.sytevio.nurseexam.sdk.models.Auth;
import com.sytevio.nurseexam.sdk.network.ApiResponseHandler;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.nurseexam.sdk.network.AuthInfoStorage;
import com.sytevio.nurseexam.utils.DeviceUtils;
import com.sytevio.nurseexam.utils.FileUtils;

import java.io.FileNotFoundException;

/**
 * 对整个 App 中进行网络访问的接口进行封装
 * 实现了 用户鉴权、缓存登录信息 等功能
 *
 */

public class ExamApi {
    /**
     * Current login, or null when logged out. isLoggedIn depends on this field alone, so storage
     * and memory must be changed together through saveAuth and clearAuth.
     */
    private Auth auth;
    /**
     * Created in init; until then saveAuth, clearAuth and loadAuth would throw
     * NullPointerException, so init must come first.
     */
    private AuthInfoStorage authStore;
    private static ExamApi instance;
    /**
     * Shared by every instance method, so cancelRequests(context) can reach requests started by
     * any endpoint with that context.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    Context context;

    static {
        // AsyncHttpClient takes milliseconds, so this is a 20 second timeout for every request.
        client.setTimeout(20000);
        client.setUserAgent("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1;.NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727)");
    }

    private ExamApi() {
    }

    /**
     * Lazily created on first call; the returned object is not usable for logged-in calls until
     * init has run on it.
     */
    public static ExamApi getInstance() {
        if (instance == null) {
            instance = new ExamApi();
        }

        return instance;
    }

    // 对 callback 进行包装，登录信息失效时清除登录信息并打开登录界面
    private ResultCallback wrapCallback(ResultCallback callback) {
        // Each protected request gets its own wrapper, so a 4007 reply clears the login before the
        // caller's onResult runs.
        return new ReloginCallback(this, callback);
    }

    /**
     * Optional token for endpoints that also work anonymously. When logged out, or when params is
     * null, nothing is added and the request goes out without token or type.
     */
    private void addTokenParam(RequestParams params) {
        if (params != null && isLoggedIn()) {
            params.put("token", auth.getToken());
            params.put("type",10);
        }
    }

    /**
     * A null Auth is ignored and the previous login kept. Storage is written before the field, so
     * memory never shows a login that failed to persist through an exception.
     */
    void saveAuth(Auth auth) {
        if (auth != null) {
            authStore.save(auth);
            this.auth = auth;
        }
    }

    // 对请求中的验证信息进行预校验，保证必须有 Token 的 API 调用前必须登录
    // 如果校验 token 成功后，参数列表会新增 token 参数
    private boolean ensureLoggedIn(RequestParams params, ResultCallback callback, BaseResponse response)
           {
        // Callers must pass the same params object they later send, because the token is added to
        // it here.
        if (params == null) {
            throw new IllegalArgumentException("传入的params参数不能为null");
        }

        // 如果未登录，则直接返回未登录错误，而不必进行实际的请求了
        if (!isLoggedIn()) {
            // The 4007 reply goes straight to the caller, not through ReloginCallback, and
            // onComplete is never called. A logged-out call therefore does not reopen the login
            // screen and gets exactly one onResult.
            if (callback != null && response != null) {
                response.setRet(4007);
                response.setMsg("");
                callback.onResult(response);
            }
            return false;
        }

        // 否则在参数列表中新增当前登录用户 app token
        if (auth != null) {
            params.put("token", auth.getToken());
        } else {
            throw new RuntimeException("用户未登录");
        }

        return true;
    }

    // 从存储中加载登录信息
    private void loadAuth() {
        // Whatever the storage returns replaces the in-memory login, so a call after init discards
        // any newer Auth held only in memory.
        auth = authStore.load();
    }

    /**
     * Package-private and final so that the callback wrappers can drop the login; storage is
     * cleared first, then memory.
     */
    final void clearAuth() {
        authStore.clear();
        auth = null;
    }

    // 只有调用初始化函数之后，ExamApi 才真正可用
    // 其需要从存储中尝试加载本地 Auth 信息
    // appContext 必须为 Application Context
    public void init(Context appContext) {
        // Calling init again builds a new AuthInfoStorage and reloads the saved login, replacing
        // the in-memory one.
        if (appContext == null) {
            throw new IllegalArgumentException("必须传入有效的Application Context");
        }

        // Kept as the fallback Context for openLoginScreen and ReloginCallback, and as the source
        // of package info in reportVersion.
        this.context = appContext;
        // 初始化登录信息获取类
        authStore = new AuthInfoStorage(appContext);
        loadAuth();
    }
    /*******************************答题接口********************************************/
    //提交成绩
    public void submitScore(Context context, int topicId,int score,ResultCallback callback)
           {
        // Protected endpoints follow one order: build the response, let ensureLoggedIn add the
        // token or answer 4007, then add the endpoint fields and send. Skipping the check would
        // send a request without a token.
        BaseResponse response = new BaseResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;

        params.put("t_id", topicId);
        params.put("score", score);

        // ApiResponseHandler fills this response object from the reply and hands it to the wrapped
        // callback.
        client.get(context, ApiUrls.saveGradeUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));

    }
    //题库中题目列表
    public void getExamDetail(Context context, int topicId,ResultCallback callback)
           {
        TestQuestionsResponse response = new TestQuestionsResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;

        params.put("t_id", topicId);

        client.get(context, ApiUrls.lmkQuestionUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));

    }

       //试卷列表
    public void getPaperList(Context context,int para, String version,ResultCallback callback)
           {
        SecondListStarsResponse response = new SecondListStarsResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;

        // Besides the token this endpoint sends type=10 itself, because ensureLoggedIn adds only
        // the token.
        params.put("D_para", para);
        params.put("version",version);
        params.put("type",10);
        client.get(context, ApiUrls.lmkUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));

    }
    //上传头像到服务器
    public void uploadAvatar(Context context, Bitmap imageData,ResultCallback callback)
           {
        BaseResponse response = new BaseResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;

        // If bitmapToStream throws FileNotFoundException, the error is printed and the post below
        // is still sent, without the uploadicon field.
        try {
            params.put("uploadicon", FileUtils.bitmapToStream(imageData));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // POST rather than GET, since the params carry an image stream.
        client.post(context,ApiUrls.changeIconUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));
    }
    //获取用户信息
    public void getUserInfo(Context context,ResultCallback callback)
           {
        UserResponse response = new UserResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;

        client.get(context, ApiUrls.infoUrl,params,new ApiResponseHandler(response,wrapCallback(callback)));
    }
    //下载头像
    public void downloadAvatar(Context context, String avatarUrl,int uid)
          {
        // Uses the given absolute URL rather than an ApiUrls entry, adds no token, and reports
        // nothing back; the image only ends up on disk as uid.jpg.
        client.get(avatarUrl,new AvatarSaveHandler(this, context,uid));
    }

    /********************************留言板************************************/
    //提交反馈信息
    public void postFeedback(Context context,String content, int type,ResultCallback callback )
           {
        // Unlike most endpoints this one sends a caller-chosen type next to the token.
        MessageBoardResponse response = new MessageBoardResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;
        params.put("content", content);
        params.put("type", type);

        client.get(context, ApiUrls.saveMessageUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));
    }
    /******************************登录注册部分****************************************/

    public void register(Context context, String school,String name, String password, ResultCallback callback) {
        // Needs no login. The uuid ties the account to this device, and LoginSaveCallback replaces
        // any previous login when registration succeeds.
        AuthResponse response = new AuthResponse();

        RequestParams params = new RequestParams();
        params.put("school", school);
        params.put("name", name);
        params.put("pwd", password);
        params.put("type",10);

        params.put("uuid", DeviceUtils.getDeviceId(context));
        client.get(context, ApiUrls.register1Url, params, new ApiResponseHandler(response,
               new LoginSaveCallback(this, callback)));
    }

    public void login(Context context, String email, String password, ResultCallback callback) {
        // AuthSaveCallback stores the returned Auth on success over the current one; a failed
        // login leaves the existing login untouched.
        AuthResponse response = new AuthResponse();

        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("pwd", password);
        params.put("uuid", DeviceUtils.getDeviceId(context));
        client.get(context, ApiUrls.loginUrl, params, new ApiResponseHandler(response,
                new AuthSaveCallback(this, callback)));
    }
    //修改用户名
    public void updateName(Context context, String newName,ResultCallback callback)
           {
        // Validation throws before any login check, so an empty name fails with an exception even
        // when logged out.
        if(newName == null || newName.equals(""))
            throw new IllegalArgumentException("参数New_name无效");

        BaseResponse response = new BaseResponse();
        RequestParams params = new RequestParams();
        // 填充登录参数
        if (!ensureLoggedIn(params, callback, response))
            return;

        params.put("New_name", newName);

        client.get(context, ApiUrls.changeNameUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));
    }

    //取消该 Context 发起的请求
    public void cancelRequests(Context context)
          {
        // Cancels in-flight requests started with this context, interrupting running ones.
        client.cancelRequests(context, true);
    }

////////////////////////免费闯关界面////////////////////////////////////////
    //提交成绩
    public void submitTestScore(Context context, int topicId, int score, ResultCallback callback)
           {
        // Same shape as submitScore but a different URL, response type and score field name (t_sco
        // instead of score).
        SearchGradeResponse response = new SearchGradeResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;

        params.put("t_id", topicId);
        params.put("t_sco", score);

        client.get(context, ApiUrls.searchGradeUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));

    }
    //获取订单号
    public void getPrice(Context context, int topicId, String title, ResultCallback callback) {
        // The reply is parsed as a PayResponse, which the caller reads for the order data.
        RequestParams params = new RequestParams();
        PayResponse response=new PayResponse();
        if (!ensureLoggedIn(params, callback, response))
            return;
        params.put("t_id", topicId);
        params.put("title", title);
        client.get(context, ApiUrls.getPriceUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));
    }

    //获取反馈信息
    public void getMessages(Context context, ResultCallback callback){
        // Sends only the token; the reply uses the same MessageBoardResponse type as postFeedback.
        MessageBoardResponse response = new MessageBoardResponse();
        RequestParams params = new RequestParams();

        if (!ensureLoggedIn(params, callback, response))
            return;
        client.get(context, ApiUrls.getMessageUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));
    }


    /***************************用户操作部分*******************************/
    public void requestPasswordReset(Context context,String email, ResultCallback callback)
           {
        // Works without a login, and the callback is not wrapped, so a 4007 reply here leaves any
        // stored login in place.
        BaseResponse response = new BaseResponse();

        RequestParams params = new RequestParams();

        params.put("email", email);

        client.get(context, ApiUrls.findPwUrl, params, new ApiResponseHandler(response, callback));
    }
    //修改密码
    public void changePassword(Context context,String pwd, String newpwd, ResultCallback callback)
           {
        // Thrown before the login check, so a missing new password is reported as an exception,
        // not as a reply.
        if(newpwd == null || newpwd.equals(""))
            throw new IllegalArgumentException("传入的newpwd无效");

        RequestParams params = new RequestParams();
        BaseResponse response = new BaseResponse();

        // 填充登录参数
        if (!ensureLoggedIn(params, callback, response))
            return;

        params.put("old_pwd", pwd);
        params.put("new_pwd", newpwd);

        client.get(context, ApiUrls.changePwdUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));
    }

    /*************************************主页面部分*************************************/
    //检查是否登录
    public boolean isLoggedIn() {
        // True as soon as an Auth is in memory; the token is not checked with the server here.
        return auth != null;
    }
    //清空用户信息
    public void logout() {
        // Clears only local state; no request is sent to the server.
        clearAuth();
    }
    //打开登录界面
    public void openLoginScreen(Context context) {
        // A null context falls back to the application context from init, so init must have run
        // before a null is passed.
        if (context == null) {
            context = this.context;
        }

        Intent intent = new Intent(context, LoginActivity.class);
        // Needed because the Context may be the application context rather than an Activity, and
        // Android requires a new task in that case.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    //免费题目列表
    public void getFreeQuestions(Context context,String version, String dsId, ResultCallback callback)
           {
        System.out.println("-+++++++++2+++++  ");
        // Anonymous-capable: the token is added only if logged in, and replies go straight to the
        // caller without relogin handling.
        TestQuestionsResponse response = new TestQuestionsResponse();
        RequestParams params = new RequestParams();

        addTokenParam(params);
        params.put("d_s_id", dsId);
        params.put("version",version);
        System.out.println("-+++++++++2+++++  "+ version+" " +dsId + " ");
        client.get(context, ApiUrls.freeQuesUrl, params, new ApiResponseHandler(response, callback));
    }
    //主页面-跳转
    public void getModuleList(Context context, String version,ResultCallback callback)
           {

        // addTokenParam may already have put type=10; putting it again with the same value means
        // the request carries type=10 whether or not a token is present.
        MainpagerResponse response = new MainpagerResponse();
        RequestParams params = new RequestParams();
        addTokenParam(params);
        params.put("version",version);
        params.put("type",10);
        client.get(context, ApiUrls.indexUrl,params,new ApiResponseHandler(response,callback));
    }
    //会员价格
    public void getVipPrice(Context context,ResultCallback callback) {
        RequestParams params = new RequestParams();
        PayResponse response = new PayResponse();

        if (!ensureLoggedIn(params, callback, response))
            return;
        client.get(context, ApiUrls.getVipPriceUrl, params, new ApiResponseHandler(response, wrapCallback(callback)));

    }
    //大目录
    public void getDirectory(Context context,String version, ResultCallback callback)
           {
        // Optional token as in getModuleList, with an unwrapped callback, so a 4007 reply does not
        // clear the login.
        SecondaryListResponse response = new SecondaryListResponse();
        RequestParams params = new RequestParams();
        addTokenParam(params);
        params.put("version", version);

        client.get(context, ApiUrls.directoryUrl, params, new ApiResponseHandler(response, callback));
        System.out.println("*******************  " + version);
    }
    //获取通知
    public void getNotice(Context context,ResultCallback callback) {
        // Always sends type=10, with the token only when logged in.
        SendInfoResponse response = new SendInfoResponse();
        RequestParams params = new RequestParams();
        addTokenParam(params);
        params.put("type", 10);

        client.get(context, ApiUrls.sendInformationUrl, params, new ApiResponseHandler(response, callback));
    }
    //上传版本号
    public void  reportVersion(Context context,ResultCallback callback) {
        PackageInfo pi = null;
        // Reads package info through the application context from init, not the passed context, so
        // init must have run first.
        PackageManager pm = this.context.getPackageManager();
        String pkName = this.context.getPackageName();
        int versioncode = 0;
        try {
            pi = pm.getPackageInfo(pkName, 0);
            versioncode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the method returns without sending a request and
            // without calling the callback.
            return;
        }
        UpdateResponse response = new UpdateResponse();
        RequestParams params = new RequestParams();

        addTokenParam(params);
        // Sends the integer versionCode, not a version name; for example a build with versionCode
        // 12 sends version=12.
        params.put("version", versioncode);

        client.get(context, ApiUrls.versionUrl, params, new ApiResponseHandler(response, callback));

    }
}
