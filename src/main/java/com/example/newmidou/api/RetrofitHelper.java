package com.example.newmidou.api;

import com.example.newmidou.app.appApplication;
import com.example.newmidou.bean.AadmissionsClass;
import com.example.newmidou.bean.AdmissionsDetails;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.CommentDto;
import com.example.newmidou.bean.DepositOrderIdDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.bean.DynamicDetailDto;
import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.bean.FanceList;
import com.example.newmidou.bean.Follow;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.Hint;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.ImUser;
import com.example.newmidou.bean.InviteDto;
import com.example.newmidou.bean.MasterAuth;
import com.example.newmidou.bean.MyTutorialsList;
import com.example.newmidou.bean.NewsDetail;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.OrderListDto;
import com.example.newmidou.bean.QuestionDto;
import com.example.newmidou.bean.ReceivePushOrderDto;
import com.example.newmidou.bean.RechargeDto;
import com.example.newmidou.bean.RecordOrder;
import com.example.newmidou.bean.Register;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.example.newmidou.bean.Sign;
import com.example.newmidou.bean.StarLableDto;
import com.example.newmidou.bean.TaskList;
import com.example.newmidou.bean.TokenDto;
import com.example.newmidou.bean.TutorCourse;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.bean.VedioDetail;
import com.example.newmidou.bean.VedioList;
import com.example.newmidou.bean.VideoClass;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.live.Administrator;
import com.example.newmidou.bean.live.BlackorForbidden;
import com.example.newmidou.bean.live.ChatRoom;
import com.example.newmidou.bean.live.ChatRoomDetail;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordDetail;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.Recording;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.bean.notication.SystemDetailsDto;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.bean.order.CommentOrder;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.bean.order.OrderSkill;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.bean.order.WalletList;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.bean.user.StudentList;
import com.example.newmidou.bean.user.TeacherList;
import com.example.newmidou.utils.Httputils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求帮助类
 */
public class RetrofitHelper {
    /**
     * Holds the client built by initOkHttp. getWedApiService hands it to Retrofit, so it must be
     * set before the service is created. It is replaced on every constructor call.
     */
    private static OkHttpClient sOkHttpClient;
    /**
     * Base URL for every WedApis call. Retrofit requires a base URL that ends in '/', so a value
     * given to setHost needs the trailing slash or getWedApiService will throw when it builds.
     */
    private static String HOST = "https://www.app-host.example/bxpw/";
    /**
     * Returns the current HOST. This can differ from the URL the live WedApis was built with if
     * setHost ran after the last constructor call.
     */
    public static String getHost() {
        return HOST;
    }
    /**
     * Only updates the static field, so the existing sWedApis keeps its old base URL. The new host
     * takes effect when a RetrofitHelper is next constructed, because init rebuilds the service
     * from HOST.
     */
    public static void setHost(String host) {
        HOST = host;
    }
    // 缓存
    public static final String PATH_DATA = appApplication.getApplication().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Disk cache directory, the app cache dir plus /data/midou. It and PATH_DATA are computed when
     * the class is first loaded, so appApplication.getApplication() must already return the
     * application at that moment.
     */
    public static final String PATH_CACHE = PATH_DATA + "/midou";

    /**
     * The single service instance every wrapper forwards to. It is static but only assigned in
     * init, so calling a wrapper before any RetrofitHelper has been constructed dereferences null
     * and throws NullPointerException.
     */
    private static WedApis sWedApis;
    /**
     * Each construction rebuilds both the OkHttp client and the service, replacing the shared
     * static ones for every existing instance as well.
     */
    public RetrofitHelper() {

        init();
    }
    /**
     * 初始化
     */
    private void init() {
        // Order matters: getWedApiService reads sOkHttpClient. Reversing these two lines would
        // leave the client null on the first construction, and on later constructions the service
        // would be built on the previous client.
        initOkHttp();
        sWedApis = getWedApiService();

    }


    /**
     * okhttp3 配置
     */
    private static void initOkHttp(){

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 打印网络日志
        if (Httputils.isDebug()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            //打印所有参数
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }

        //设置缓存
        File cacheFile = new File(PATH_CACHE);
        // Cache limit of 1024*1024*50 = 52,428,800 bytes (50 MiB) under PATH_CACHE. OkHttp evicts
        // stored entries once the directory grows past this size.
        Cache cache = new Cache(cacheFile,1024*1024*50);
        Interceptor cacheInterceptor = new Interceptor(){
            @Override
            public Response intercept(Chain chain) throws IOException {
                // When the device is offline, the request passed on is rebuilt from its own
                // builder with nothing changed. In both cases the same URL, method, headers and
                // body are sent.
                Request request = chain.request();
                /* 无网时使用重新构建的请求 */
                Response response = chain.proceed(!Httputils.isNetworkConnected() ? request.newBuilder().build() : request);
                if (Httputils.isNetworkConnected()) {
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .build();
                } else {
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };
        /**
         *打印返回的json数据拦截器
         *
         */
        HttpLoggingInterceptor httpLoggingInterceptor=new HttpLoggingInterceptor();
        // Logs full request and response bodies only when Httputils.isDebug() is true; otherwise
        // Level.NONE turns this interceptor's logging off.
        httpLoggingInterceptor.setLevel(Httputils.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        sOkHttpClient = builder.build();
        // Client stored in sOkHttpClient for Retrofit. It has the cache interceptor at network
        // level, body logging at application level, the 50 MiB disk cache and retry on connection
        // failure. Timeouts are 60,000 ms = 60 s to connect and 300,000 ms = 5 min for each read
        // and write.
        sOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(300000, TimeUnit.MILLISECONDS)
                .writeTimeout(300000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Creates the WedApis implementation from the current HOST and sOkHttpClient. Gson parses JSON
     * bodies into the bean types, and the RxJava2 adapter lets the interface methods return
     * Flowable. Both static fields are read at call time, so initOkHttp must run first.
     */
    private static WedApis getWedApiService() {
        return new Retrofit.Builder()
                .addConverterFactory( GsonConverterFactory.create() )
                .addCallAdapterFactory( RxJava2CallAdapterFactory.create() )
                .client( sOkHttpClient )
                .baseUrl( HOST ).build()
                .create( WedApis.class );
    }

    ////////////////////////////////////////////////////////////////
    // 处理 http 请求
    ///////////////////////////////////////////////////////////////

    public ResourceSubscriber startObservable(Flowable flowable,ResourceSubscriber resourceSubscriber){
        // Subscribes on Schedulers.io() so the blocking HTTP call runs off the UI thread, and
        // observes on the Android main thread so the subscriber's callbacks can touch views.
        // subscribeWith returns the same subscriber it was given; the caller can keep it and
        // dispose it to cancel the request. Because raw types are used, the Flowable's item type
        // is not checked against the subscriber's.
        return  (ResourceSubscriber) flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resourceSubscriber);
    }
	

    /**
     * 获得验证码
     * @param mobile:手机号
     * @param sendType:验证码类型
     * @param smsType:短信验证码类型
     */
    public Flowable<Basemodel> getSmsCode(String mobile,int sendType,int smsType){

        // Sends no token, so it works before login. getPaySmsCode sends the same mobile, sendType
        // and smsType plus a token.
        return sWedApis.getSmsCode(mobile,sendType,smsType);
    }

    /**
     * 忘记密码
     * @param password：密码
     * @param smsCode：验证码
     * @param mobile：手机号
     */
    public Flowable<Basemodel>  getForget(String mobile, String password, String smsCode){

        // Arguments are forwarded in signature order mobile, password, smsCode, not in the order
        // of the javadoc tags above. No token is sent.
        return sWedApis.getForget(mobile,password,smsCode);
    }

    //注册
    public Flowable<Register>  getregist(String mobile, String password, String smsCode,String city,String invitationCode){

        // Returns the same Register type as getLogin, thirdLogin and thirdRegister. city and
        // invitationCode are forwarded unchanged, with no token.
        return sWedApis.getregist(mobile,password,smsCode,city,invitationCode);
    }

    //登录
    public Flowable<Register>  getLogin(String mobile, String password){

        return sWedApis.getLogin(mobile,password);
    }

    //设备版本
    public Flowable<DeviceVersionDto> getDevice(int version, int device){
        // Both version and device are ints forwarded as given, and no token is sent.
        return sWedApis.getDevice(version,device);
    }

    //首页Banner
    public Flowable<HomeBananer> getBananer(int position){
        return sWedApis.getBananer(position);
    }

    //热门分类
    public Flowable<GameClassifyDto2> getGameClassify(int isHot){
        // The token is read from Hawk when this method is called, not when the Flowable is
        // subscribed, so a token saved between those two moments is not picked up. The same holds
        // for every wrapper below that calls Hawk.get.
        return sWedApis.getGameClassify(Hawk.get("authentication"),isHot);
    }

    // 动态
    public Flowable<DynamicListDto> getDynamiclist(int page, int pageSize, int type){
        // page comes before pageSize here. Several wrappers below take pageSize first, such as
        // getMyCollectInfoList and getHomeInformation, so check each signature before passing
        // positional ints.
        return sWedApis.getDynamiclist(Hawk.get("authentication"),page,pageSize,type);
    }
    //附近
    public Flowable<DynamicListDto> getNearbylist(String token,int page, int pageSize, double longitude,double latitude,int type){
        // Longitude is passed before latitude, both as doubles. The caller supplies the token
        // explicitly instead of it being read from Hawk.
        return sWedApis.getNearbylist(token,page,pageSize,longitude,latitude,type);
    }
    //关注
    public Flowable<DynamicListDto> getFollowlist(String token,int page, int pageSize){
        return sWedApis.getFollowlist(token,page,pageSize);
    }
    //查询用户资料
    public Flowable<UserInfo> getUserInfo(String userId){
        // Sends only userId, with no token.
        return sWedApis.getUserInfo(userId);
    }

    //查询用户的动态信息
    public Flowable<DynamicList> getDynamicList(String token,String userId,int page, int pageSize){
        // Takes an explicit token and returns DynamicList. getUserDynamicList below reads the
        // token from Hawk and returns DymincNews instead.
        return sWedApis.getDynamicList(token,userId,page,pageSize);
    }
    //查询个人中心动态
    public Flowable<DymincNews> getUserDynamicList(String userId,int page, int pageSize){
        return sWedApis.getUserDynamicList(Hawk.get("authentication"),userId,page,pageSize);
    }


    //查询用户的技能信息
    public Flowable<UserAuthDto> getUserAuth(String token, String userId){
        return sWedApis.getUserAuth(token,userId);
    }

    //获取教程
    public Flowable<Tutorialist> getTutorialist(String token, String userId){
        return sWedApis.getTutorialist(token,userId);
    }

    //修改头像
    public Flowable<Basemodel> getHeadUrl(String token, String headUrl){

        return sWedApis.getHeadUrl(token,headUrl);
    }

    //设置昵称
    public Flowable<Basemodel> getNIckName(String token, String nickName){

        return sWedApis.getNIckName(token,nickName);
    }

    //设置性别
    public Flowable<Basemodel> getSex(String token, int sex){

        // sex is an int code forwarded unchanged; thirdLogin also takes sex as an int.
        return sWedApis.getSex(token,sex);
    }

    //保存地址
    public Flowable<Basemodel> getAddress(String token, String address, String province,String city, String area){

        return sWedApis.getAddress(token,address,province,city,area);
    }

    //编辑个性说明
    public Flowable<Basemodel> getIntro(String token, String intro){

        return sWedApis.getIntro(token,intro);
    }

    //意见反馈
    public Flowable<Basemodel> getFeedback(String token, String content,String contactPhone){

        return sWedApis.getFeedback(token,content,contactPhone);
    }

    //常见问题列表
    public Flowable<QuestionDto> getQuestionArticleList(){

        // Takes no parameters and sends no token. getQuestionArticleDetail takes an articleId
        // string for a single entry.
        return sWedApis.getQuestionArticleList();
    }


    //常见问题详情
    public Flowable<ArticleDetailDto> getQuestionArticleDetail(String articleId){

        return sWedApis.getQuestionArticleDetail(articleId);
    }
    //关于我们
    public Flowable<ArticleDto> getSystemArticle( int position){

        return sWedApis.getSystemArticle(position);
    }

    //修改密码
    public Flowable<Basemodel> getUpdateOldPassword(String token, String oldPassword,String newPassword){

        // Both passwords are forwarded exactly as given, with no hashing or checks in this method.
        return sWedApis.getUpdateOldPassword(token,oldPassword,newPassword);
    }

    //获得验证码
    public Flowable<Basemodel> getPaySmsCode(String token,String mobile,int sendType,int smsType){

        return sWedApis.getPaySmsCode(token,mobile,sendType,smsType);
    }

    //设置支付密码
    public Flowable<Basemodel> getPaypassword(String token,String smsToken,String password){

        // smsToken is a separate argument from the auth token. Among these wrappers,
        // getverifyChangePhone and getverifyChangeNewPhone are the ones that return TokenDto.
        return sWedApis.getPaypassword(token,smsToken,password);
    }

    //修改手机 获取验证码
    public Flowable<Basemodel> getChangePhoneCode(String token,String mobile){

        return sWedApis.getChangePhoneCode(token,mobile);
    }

    //修改手机 验证码验证
    public Flowable<TokenDto> getverifyChangePhone(String token,String mobile,String smsCode){

        // Returns TokenDto rather than Basemodel. getChangeNewPhoneCode takes an smsToken as its
        // third argument, and this class stores none, so the caller has to carry it between calls.
        return sWedApis.getverifyChangePhone(token,mobile,smsCode);
    }

    //修改手机  新手机号发送验证码
    public Flowable<Basemodel> getChangeNewPhoneCode(String token,String newmobile,String smsToken){

        // Sends the new number together with the smsToken the caller provides.
        return sWedApis.getChangeNewPhoneCode(token,newmobile,smsToken);
    }

    //修改手机  新手机号验证验证码
    public Flowable<TokenDto> getverifyChangeNewPhone(String token,String mobile,String smsCode){

        return sWedApis.getverifyChangeNewPhone(token,mobile,smsCode);
    }
    //开启/关闭接单提醒
    public Flowable<Basemodel> changeAcceptDispatch(String token,int acceptDispatch){

        // acceptDispatch is an int flag forwarded unchanged; getAcceptDispatch returns the state
        // as ReceivePushOrderDto.
        return sWedApis.changeAcceptDispatch(token,acceptDispatch);
    }
    //查询是否开启接单提醒
    public Flowable<ReceivePushOrderDto> getAcceptDispatch(String token){

        return sWedApis.getAcceptDispatch(token);
    }
    //资讯列表获取2
    public Flowable<NewsListDto> getArticleInfoList(String token,int articleInfoType, int chargeStatus, int type, String gameClassifyId, String city, int pageSize,int page){

        // This overload has articleInfoType and maps to a separate service method from the
        // seven-argument overload below. Java picks one by argument count.
        return sWedApis.getArticleInfoList(token,articleInfoType,chargeStatus,type,gameClassifyId,city,pageSize,page);
    }
    //资讯列表获取  一级
    public Flowable<NewsListDto> getArticleInfoList(String token,int chargeStatus, int type, String gameClassifyId, String city, int pageSize,int page){

        // The form without articleInfoType. As in the other form, pageSize comes before page.
        return sWedApis.getArticleInfoList(token,chargeStatus,type,gameClassifyId,city,pageSize,page);
    }


    //余额充值
    public Flowable<DepositOrderIdDto> getDepositOrderId(String token, String realName, String idCard,String idCardImage1,String idCardImage2,String alipayAccount){

        // Sends a real name, an ID card number, two ID card image strings and an Alipay account,
        // all as strings, and returns DepositOrderIdDto.
        return sWedApis.getDepositOrderId(token,realName,idCard,idCardImage1,idCardImage2,alipayAccount);
    }
    //删除认证信息
    public Flowable<Basemodel> getvDeleteAuth(String token, int id){

        // The id is an int here, while getAuditMaster, getUpdataMaster and getMasterAuth use long
        // ids.
        return sWedApis.getvDeleteAuth(token,id);
    }
    //技能认证提交保存
    public Flowable<Basemodel> getAuditMaster(String token, long gameClassifyId,  String title,   int serviceType,   String timesPrice,   String detailDescription,   String detailPics,   String topImage,   int chargeStatus,   String video){

        // gameClassifyId is the skill being certified. In getUpdataMaster below, the record id
        // comes before gameClassifyId; both are long, so swapping them compiles silently.
        return sWedApis.getAuditMaster(token,gameClassifyId,title,serviceType,timesPrice,detailDescription,detailPics,topImage,chargeStatus,video);
    }

    //技能认证修改并保存
    public Flowable<Basemodel> getUpdataMaster(String token, long id, long gameClassifyId,  String title,   int serviceType,   String timesPrice,   String detailDescription,   String detailPics,   String topImage,   int chargeStatus,   String video){

        // Takes the same fields as getAuditMaster, with the record id inserted after the token.
        // timesPrice is sent as a String and chargeStatus as an int.
        return sWedApis.getUpdataMaster(token,id,gameClassifyId,title,serviceType,timesPrice,detailDescription,detailPics,topImage,chargeStatus,video);
    }

    //技能认证查询
    public Flowable<MasterAuth> getMasterAuth(String token, long skillId){

        return sWedApis.getMasterAuth(token,skillId);
    }


    //邀请码获取用户信息
    public Flowable<InviteDto> getInvitationCodeInfo(String code){

        // Looks up by code alone, with no token.
        return sWedApis.getInvitationCodeInfo(code);
    }

    //发布动态
    public Flowable<Basemodel> getaddDynamic(String token,   int type, String title, String content, String url, String address, String locLat, String locLng, String thumbnail){
        // locLat comes before locLng and both are Strings here. This is the reverse of
        // getaddArticleInfo and getSaveAdmissions, which take locLng first as doubles.
        return sWedApis.getaddDynamic(token,type,title,content,url,address,locLat,locLng,thumbnail);
    }

    //点赞
    public Flowable<Basemodel> setPraise(String token,   int targetTypeId, int type, int targetType){

        // Takes an explicit token and a targetType. addPraise further down reads the token from
        // Hawk and sends only targetTypeId and type.
        return sWedApis.setPraise(token,targetTypeId,type,targetType);
    }
    //关注
    public Flowable<Basemodel> setFollow(String token,   int userId, int type){

        return sWedApis.setFollow(token,userId,type);
    }
    //关注
    public Flowable<Follow> setFollow2(String token,   int userId, int type){

        // setFollow and setFollow2 send the same token, userId and type. They differ only in
        // response type: Basemodel for setFollow, Follow for setFollow2.
        return sWedApis.setFollow2(token,userId,type);
    }

    //查询余额
    public Flowable<BalanceDto> getBalance(String token){

        return sWedApis.getBalance(token);
    }

    //查询余额充值面值
    public Flowable<RechargeDto> getRechargePrice(String token,int device){

        // device is an int forwarded unchanged; getDevice and rechargeOrder also take a device
        // int.
        return sWedApis.getRechargePrice(token,device);
    }



    // 我的订单
    public Flowable<OrderListDto> getMyOrderList(String token,int status,int page,int pageSize,int orderType){
        // Overload with an explicit token, status and orderType. getMyOrderList(page, pageSize)
        // further down reads the token from Hawk and sends neither status nor orderType. Both
        // return OrderListDto.
        return sWedApis.getMyOrderList(token,status,page,pageSize,orderType);
    }

    // 师傅接单列表
    public Flowable<OrderSkill> getOrderMasterList(int status,int page,int pageSize,int orderType){

        // Takes the same status, page, pageSize and orderType parameters as getMyOrderList, but
        // reads the token from Hawk and returns OrderSkill.
        return sWedApis.getOrderMasterList(Hawk.get("authentication"),status,page,pageSize,orderType);
    }


    //我的粉丝 & 我的关注
    public Flowable<FanceList> getFolloworFance(String token, int page, int pageSize, int type){

        // type is forwarded unchanged, and both lists come back as FanceList; page comes before
        // pageSize.
        return sWedApis.getFolloworFance(token,page,pageSize,type);
    }

    //最近访客
    public Flowable<VisitList> getVisitList(String token, int page, int pageSize, int type){

        return sWedApis.getVisitList(token,page,pageSize,type);
    }

    //搜索推荐
    public Flowable<SearchRecommed> getSearchRecommed(int type){

        return sWedApis.getSearchRecommed(type);
    }
    //搜索标题内容
    public Flowable<SearchHome> getSearchHome(String keyword, int page, int pageSize){

        // Sends no token; keyword goes first, then page and pageSize.
        return sWedApis.getSearchHome(keyword,page,pageSize);
    }

    //我点赞的资讯列表
    public Flowable<NewsListDto> getInformationLike(String title, int page, int pageSize){

        // Sends a title filter with page and pageSize but no token.
        return sWedApis.getInformationLike(title,page,pageSize);
    }

    //动态详情
    public Flowable<DynamicDetailDto> getDynamicDetails(String token, int dynamicId){

        return sWedApis.getDynamicDetails(token,dynamicId);
    }
    //查询一级评论
    public Flowable<Comment> getOneDynamicCommon(String token, int targetId, int targetType, int page,int pageSize){

        // page comes before pageSize here.
        return sWedApis.getOneDynamicCommon(token,targetId,targetType,page,pageSize);
    }
    //删除一级评论
    public Flowable<Basemodel> deleteOneComment(String token, int commentId, int typeId,int type){

        return sWedApis.deleteOneComment(token,commentId,typeId,type);
    }

    //新增评论
    public Flowable<Basemodel> addCommentInfo(String token, int targetType, int targetId, String content, int type, int replyId,int parentId){

        return sWedApis.addCommentInfo(token,targetType,targetId,content,type,replyId,parentId);
    }
    //查询二级评论
    public Flowable<SecondDynamicCommonDto> getSecondDynamicCommon(String token, int parentId, int targetType, int pageSize, int page ){

        // pageSize comes before page here, unlike getOneDynamicCommon just above, which takes page
        // first.
        return sWedApis.getSecondDynamicCommon(token,parentId,targetType,pageSize,page);
    }

    //查询资讯 一级评论
    public Flowable<Comment> getSkillOneDynamicCommon( int infoId, int page, int pageSize){

        // From here, the news-comment wrappers read the token from Hawk instead of taking it as an
        // argument like the dynamic-comment wrappers above.
        return sWedApis.getSkillOneDynamicCommon(Hawk.get("authentication"),infoId,page,pageSize);
    }
    //资讯发表评论
    public Flowable<Basemodel> addNewsCommentInfo( int infoId, String content, int type, int replyId,int parentId){

        return sWedApis.addNewsCommentInfo(Hawk.get("authentication"),infoId,content,type,replyId,parentId);
    }
    //资讯评论点赞
    public Flowable<Basemodel> setCommentPraise( int commentId, int type){

        return sWedApis.setCommentPraise(Hawk.get("authentication"),commentId,type);
    }
    //查询资讯评论二级评论
    public Flowable<SecondDynamicCommonDto> getNewsSecondDynamicCommon( int parentId, int page, int pageSize ){

        // page comes before pageSize, the reverse of getSecondDynamicCommon.
        return sWedApis.getNewsSecondDynamicCommon(Hawk.get("authentication"),parentId,page,pageSize);
    }
    //资讯详情
    public Flowable<NewsDetail> getArticleInfoDetails(String token, int id){

        return sWedApis.getArticleInfoDetails(token,id);
    }
    //收藏
    public Flowable<Basemodel> collectArticle(String token,   int articleId, int status){

        return sWedApis.collectArticle(token,articleId,status);
    }
    //查询收藏的列表
    public Flowable<CollectInfoDto> getMyCollectInfoList(String token, int pageSize, int page){

        // pageSize comes before page.
        return sWedApis.getMyCollectInfoList(token,pageSize,page);
    }


    // 首页资讯
    public Flowable<HomeBean> getHomeInformation(int pageSize, int page, int type){

        // Sends no token. pageSize comes before page, and type is last.
        return sWedApis.getHomeInformation(pageSize,page,type);
    }

    //师傅详情
    public Flowable<HomeDetail> getHomeDetail(String token,int authId){
        // Forwards to WedApis.getMasterDetail, so the wrapper name differs from the service method
        // it calls.
        return  sWedApis.getMasterDetail(token,authId);
    }

    //教程列表
    public Flowable<TutorCourse> getTutorCourse(int pageSize,int page,int userId){
        // Sends no token. userId is last, after pageSize and page.
        return  sWedApis.getTutorCourse(pageSize,page,userId);
    }
    //查询师傅标签
    public Flowable<StarLableDto> getCommentInfo(String token,int type,int userId){
        // Calls WedApis.getCommentInfo and returns StarLableDto; getComment below returns
        // CommentDto.
        return  sWedApis.getCommentInfo(token,type,userId);
    }

    //查询评论
    public Flowable<CommentDto> getComment(String token,int playUserId,int labelId,int pageSize,int page,int type){
        // Order is playUserId, labelId, then pageSize before page, with type last.
        return  sWedApis.getComment(token,playUserId,labelId,pageSize,page,type);
    }
    // 查询我的教程列表
    public Flowable<MyTutorialsList> getMyTutorialsList(String token,int userId){
        return  sWedApis.getMyTutorialsList(token,userId);
    }

    //我的徒弟列表
    public Flowable<StudentList> getMyApprenticeList(String token,int pageSize,int page){
        // pageSize comes before page, as in getMyMasterList below.
        return  sWedApis.getMyApprenticeList(token,pageSize,page);
    }

    //我的师傅列表
    public Flowable<TeacherList> getMyMasterList(String token,int pageSize,int page){
        return  sWedApis.getMyMasterList(token,pageSize,page);
    }
    // 创建新教程提交
    public Flowable<Basemodel> getsaveTutorCourse(String token, int chargeStatus, String title, String video, String coverImage){

        return  sWedApis.getsaveTutorCourse(token,chargeStatus,title,video,coverImage);
    }
    // 编辑教程提交
    public Flowable<Basemodel> getEditTutorCourse(String token,int id,  int chargeStatus, String title, String video, String coverImage){

        // Same fields as getsaveTutorCourse, with the course id inserted right after the token.
        return  sWedApis.getEditTutorCourse(token,id,chargeStatus,title,video,coverImage);
    }
    // 删除教程
    public Flowable<Basemodel> getdeleteCourse(String token, int id){

        return  sWedApis.getdeleteCourse(token,id);
    }
    // 是否设置密码
    public Flowable<PayPassword> getPayPassword(String token){

        return  sWedApis.getPayPassword(token);
    }

    // 支付
    public Flowable<PayOrder> getpayOrder(int masterAuthId,String password,int payType,int serviceType){

        // getpayOrder, payOrder, tutorialsOrder and createOrderSnByLivePlayback all return
        // PayOrder and take a password plus payType. They differ in the id they send: masterAuthId
        // here, then orderId as long, articleId as long, and articleId as boxed Long.
        return  sWedApis.getpayOrder(Hawk.get("authentication"),masterAuthId,password,payType,serviceType);
    }
    // 支付
    public Flowable<PayOrder> payOrder(long orderId, String payPassword, int payType){

        // orderId is a primitive long here, while getMyOrderDetail and the refund wrappers take a
        // boxed Long.
        return  sWedApis.payOrder(Hawk.get("authentication"),orderId,payPassword,payType);
    }

    //我的信息
    public Flowable<MineUser> getPersonalCenterInfo(){

        return  sWedApis.getPersonalCenterInfo(Hawk.get("authentication"));
    }

    //获取访客数量
    public Flowable<MineUser> getVisitorCount(){

        // Returns MineUser like getPersonalCenterInfo, and sends only the Hawk token.
        return  sWedApis.getVisitorCount(Hawk.get("authentication"));
    }

    //资讯发布
    public Flowable<Basemodel> getaddArticleInfo( int articleInfoType,int gameClassifyId,String url,String title,String address,double locLng,double locLat,String coverImg,String content,int isSameCity,int chargeStatus,double chargeAmount){
        // locLng comes before locLat, as in getNearbylist. chargeAmount is a double and is
        // forwarded as given.
        return  sWedApis.getaddArticleInfo(Hawk.get("authentication"),articleInfoType,gameClassifyId,url,title,address,locLng,locLat,coverImg,content,isSameCity,chargeStatus,chargeAmount);
    }


    // 资讯删除
    public Flowable<Basemodel> getDeleteInformation( int id,int type){
        return  sWedApis.getDeleteInformation(Hawk.get("authentication"),id,type);
    }
    //师傅列表
    public Flowable<SkillBean> getMasterList( int classifyId,int pageSize,int page,int chargeStatus){
        // classifyId goes first, then pageSize before page, then chargeStatus.
        return  sWedApis.getMasterList(Hawk.get("authentication"),classifyId,pageSize,page,chargeStatus);
    }
    //记录
    public Flowable<WalletList> getWalletLogList( int year,int month,int pageSize,int page){
        // year and month are ints forwarded as given, followed by pageSize before page.
        return  sWedApis.getWalletLogList(Hawk.get("authentication"),year,month,pageSize,page);
    }
    //消息列表
    public Flowable<NotificationDto> getUserMessageList( int targetType,int pageSize,int page){
        return  sWedApis.getUserMessageList(Hawk.get("authentication"),targetType,pageSize,page);
    }

    //删除用户订单
    public Flowable<Basemodel> getDeleteOrder( long orderId){
        // Takes a long orderId, whereas getCommentOrder just below takes an int orderId.
        return  sWedApis.getDeleteOrder(Hawk.get("authentication"),orderId);
    }

    //订单发布评论
    public Flowable<Basemodel> getCommentOrder( int orderId, int labelId,int star,String content,int isAnonymous){
        // labelId, star and isAnonymous are ints forwarded unchanged; isAnonymous is an int, not a
        // boolean.
        return  sWedApis.getCommentOrder(Hawk.get("authentication"),orderId,labelId,star,content,isAnonymous);
    }

    // 获取当前评分统计
    public Flowable<CommentOrder> getCommentStaticInfo(){
        return  sWedApis.getCommentStaticInfo(Hawk.get("authentication"));
    }


    // 订单详情
    public Flowable<OrderDetail> getMyOrderDetail(Long orderId){
        // No unboxing happens in this method, so a null orderId reaches the service call
        // unchanged.
        return  sWedApis.getMyOrderDetail( Hawk.get("authentication"),orderId);
    }
    /**
     *申请退款
     * @param orderId:订单ID
     * @param reason:退款原因
     * @param attachment:凭证 多个用逗号分隔
     * @param remark:其他说明
     */
    public Flowable<Basemodel> getApplyRefund( Long orderId, String reason, String remark, String attachment){
        // Forwarded in signature order reason, remark, attachment, which differs from the
        // javadoc's tag order. Match values by parameter name, not by the javadoc list.
        return  sWedApis.getApplyRefund( Hawk.get("authentication"),orderId, reason, remark, attachment);
    }

    /**
     * 申请仲裁
     * @param orderId:订单ID
     */
    public Flowable<Basemodel> getRefundArbitration( Long orderId){
        // getApplyRefund, getRefundArbitration, cancelRefund and getWhetherToRefund all key on a
        // boxed Long orderId and read the token from Hawk. This class enforces no order between
        // them.
        return  sWedApis.getRefundArbitration( Hawk.get("authentication"),orderId);
    }

    /**
     * 撤销退款
     * @param orderId:订单ID
     */
    public Flowable<Basemodel> cancelRefund( Long orderId){
        return  sWedApis.cancelRefund( Hawk.get("authentication"),orderId);
    }

    /**
     * 师傅同意或者拒绝退款
     * @param orderId:订单ID
     * @param type:同意或拒绝
     */
    public Flowable<Basemodel> getWhetherToRefund( Long orderId,int type){
        // type is an int forwarded unchanged alongside the order id.
        return  sWedApis.getWhetherToRefund( Hawk.get("authentication"),orderId,type);
    }



    //回放直播扣费接口
    public Flowable<Basemodel> playRecord( Long recordId){
        // recordId is a boxed Long, forwarded with the Hawk token.
        return  sWedApis.playRecord( Hawk.get("authentication"),recordId);
    }

    //第三方登录
    public Flowable<Register> thirdLogin( String account, String avatar, String nickname,int sex,int type){
        // Third-party login sends no token, and type is the last argument.
        return  sWedApis.thirdLogin( account,avatar,nickname,sex,type);
    }
    //第三方注册
    public Flowable<Register> thirdRegister( int type, String account, String phone, String code,String password){
        // type comes first here, unlike thirdLogin, where type is last.
        return  sWedApis.thirdRegister( type,account,phone,code,password);
    }

    //生成教程订单
    public Flowable<CreatTutorialOrderBean> createOrderSnByTutorials( int courseId){
        // Returns CreatTutorialOrderBean for an int courseId; tutorialsOrder below pays with a
        // long articleId.
        return  sWedApis.createOrderSnByTutorials( Hawk.get("authentication"),courseId);
    }
    //支付
    public Flowable<PayOrder> tutorialsOrder( long articleId, String password, int payType){
        return  sWedApis.tutorialsOrder( Hawk.get("authentication"),articleId,password,payType);
    }
    // 查询我的订单列表
    public Flowable<OrderListDto> getMyOrderList( int page, int pageSize){
        // Two-argument overload: the token comes from Hawk, and no status or orderType is sent.
        return  sWedApis.getMyOrderList(Hawk.get("authentication"),page,pageSize);
    }
    //开启聊天室
    public Flowable<ChatRoom> openChatRoom( String topic,String coverImg){
        return  sWedApis.openChatRoom(Hawk.get("authentication"),topic,coverImg);
    }
    //聊天室列表
    public Flowable<ChatRoomList> chatRoomList( int classifyId, int page, int pageSize){
        // classifyId goes first, then page before pageSize.
        return  sWedApis.chatRoomList(Hawk.get("authentication"),classifyId,page,pageSize);
    }
    //聊天室详情
    public Flowable<ChatRoomDetail> chatRoomDetail( int id){
        return  sWedApis.chatRoomDetail(Hawk.get("authentication"),id);
    }
    // 聊天室用户列表
    public Flowable<RoomUserList> getRoomUserList( int id){
        return  sWedApis.getRoomUserList(Hawk.get("authentication"),id);
    }
    //主动退房
    public Flowable<Basemodel> leaveRoom( int id){
        return  sWedApis.leaveRoom(Hawk.get("authentication"),id);
    }
    //房主删除删除聊天室
    public Flowable<Basemodel> quitRoom( int id){
        // Both leaveRoom and quitRoom take only the room id and return Basemodel, but they call
        // different service methods.
        return  sWedApis.quitRoom(Hawk.get("authentication"),id);
    }
    //设置超管
    public Flowable<Basemodel> setAdministrator( int type, int roomId, int userId){
        // type comes first, then roomId and userId.
        return  sWedApis.setAdministrator(Hawk.get("authentication"),type,roomId,userId);
    }

    //查询设置超管
    public Flowable<Administrator> getAdministrator( int id){
        return  sWedApis.getAdministrator(Hawk.get("authentication"),id);
    }

    //查询屏蔽人黑名单 禁言
    public Flowable<BlackorForbidden> muteBlackList( int type,int roomId, int page, int pageSize){
        // type goes first, then roomId, then page before pageSize.
        return  sWedApis.muteBlackList(Hawk.get("authentication"),type,roomId,page,pageSize);
    }
    //禁言 加黑名单
    public Flowable<Basemodel> muteBlack( int type,int roomId,int userId){
        // Takes the same type, roomId and userId arguments as cancelMuteBlack.
        return  sWedApis.muteBlack(Hawk.get("authentication"),type,roomId,userId);
    }

    //取消禁言 黑名单
    public Flowable<Basemodel> cancelMuteBlack( int type,int roomId,int userId){
        return  sWedApis.cancelMuteBlack(Hawk.get("authentication"),type,roomId,userId);
    }
    // 修改聊天室标题
    public Flowable<Basemodel> updateTitle(String title){
        // Sends only the title, with no room id.
        return  sWedApis.updateTitle(Hawk.get("authentication"),title);
    }

    //开始录音
    public Flowable<Recording> startRecording(){
        return  sWedApis.startRecording(Hawk.get("authentication"));
    }
    //停止录音
    public Flowable<Basemodel> stopRecording(String taskId, double price){
        // taskId is a String and price a double, both forwarded unchanged.
        return  sWedApis.stopRecording(Hawk.get("authentication"),taskId,price);
    }

    // 我的直播回放录音列表  普通用户
    public Flowable<RecordList> getRoomPlaybackList( int pageSize, int page, Long gameClassifyId, Long userId, int chargeStatus){
        // gameClassifyId and userId are boxed Longs, so null can be passed. pageSize comes before
        // page.
        return  sWedApis.getRoomPlaybackList( Hawk.get("authentication"),pageSize,page,gameClassifyId,userId,chargeStatus);
    }
    //技能查看
    public Flowable<RecordDetail> getSkillDetails( int id){
        return  sWedApis.getSkillDetails(Hawk.get("authentication"),id);
    }
    //查未读订单通知 未读消息
    public Flowable<UnReadOrderCountDto> getUnReadMessageCount(){
        return  sWedApis.getUnReadMessageCount(Hawk.get("authentication"));
    }

    //生成回放订单号
    public Flowable<PayOrder> createOrderSnByLivePlayback(Long articleId, String password, int payType){
        // articleId is a boxed Long here, unlike the primitive long in tutorialsOrder.
        return  sWedApis.createOrderSnByLivePlayback(Hawk.get("authentication"),articleId,password,payType);
    }
    //回放订单列表
    public Flowable<RecordOrder> getOrderPlaybackList(int page, int pageSize){
        return  sWedApis.getOrderPlaybackList(Hawk.get("authentication"),page,pageSize);
    }

    //充值钱包接口
    public Flowable<PayOrder> rechargeOrder(int payType, double price, int device, int owRecharge){
        // price is a double forwarded with no rounding here; owRecharge is an int sent as given.
        return  sWedApis.rechargeOrder(Hawk.get("authentication"),payType,price,device,owRecharge);
    }

    //提现接口
    public Flowable<Basemodel> withDraw(double amount, String alipayAccount){
        // Sends an Alipay account along with the amount. getTiXian sends only the amount; both
        // take amount as a double.
        return  sWedApis.withDraw(Hawk.get("authentication"),amount,alipayAccount);
    }

    //查询消息详情
    public Flowable<SystemDetailsDto> getSystemMessageDetail(long id){
        return  sWedApis.getSystemMessageDetail(Hawk.get("authentication"),id);
    }
    //删除消息
    public Flowable<Basemodel> deleteUserMessage(String idStr){
        // idStr is a single String forwarded as is, with no splitting or joining in this method.
        return  sWedApis.deleteUserMessage(Hawk.get("authentication"),idStr);
    }

    //删除直播回放-历史记录
    public Flowable<Basemodel> deletePlayback(long id){
        return  sWedApis.deletePlayback(Hawk.get("authentication"),id);
    }


    //师傅报名
    public Flowable<Basemodel> validateSkills(int masterId){
        return  sWedApis.validateSkills(Hawk.get("authentication"),masterId);
    }

    //接单申请提现
    public Flowable<Basemodel> getTiXian(double amount){
        return  sWedApis.getTiXian(Hawk.get("authentication"),amount);
    }

    //投诉
    public Flowable<Basemodel> getComplaint(int type,long targetId,String content){
        // type is an int and targetId a long, with content last.
        return  sWedApis.getComplaint(Hawk.get("authentication"),type,targetId,content);

    }
    //视频
    public Flowable<VedioList> getVedioList(int classId, int pageSize, int page){
        // Sends no token. classId goes first, then pageSize before page.
        return  sWedApis.getVedioList(classId,pageSize,page);
    }
    //视频播放
    public Flowable<VedioDetail> getVedioDetail(int videoId,int type, int pageSize,int page,int classId) {
        // The token comes from Hawk, followed by videoId, type, pageSize, page and classId in that
        // order.
        return sWedApis.getVedioDetail(Hawk.get("authentication"), videoId,type, pageSize,page,classId);
    }
    //视频分类
    public Flowable<VideoClass> getVideoClass(){
        return  sWedApis.getVideoClass();
    }
    //观看记录
    public Flowable<VedioList> getVideoRecord(int pageSize, int page){
        // Returns VedioList, the same type as getVedioList, but sends the Hawk token and no
        // classId.
        return  sWedApis.getVideoRecord(Hawk.get("authentication"),pageSize,page);
    }
    //教程的记录
    public Flowable<TutoriaRecord> getTutorialsRecord(int pageSize, int page){
        return  sWedApis.getTutorialsRecord(Hawk.get("authentication"),pageSize,page);
    }
    //师傅视频
    public Flowable<SkillBean> getMasterRecord( int pageSize, int page){
        // Returns SkillBean like getMasterList, sending only pageSize and page.
        return  sWedApis.getMasterRecord(Hawk.get("authentication"),pageSize,page);
    }
    //短视频点击数
    public Flowable<Basemodel> getShortVideoRecord( int id){
        return  sWedApis.getShortVideoRecord(Hawk.get("authentication"),id);
    }
    //获取录取分类
    public Flowable<AadmissionsClass> getAadmissionsClassList(){
        return  sWedApis.getAadmissionsClassList();
    }

    //保存志愿信息
    public Flowable<Basemodel> getSaveAdmissions(int type, int admissionsClassId, String url, String city, String address, double locLng, double locLat, String coverImg, String phone, String title, String content, int classType){
        // Sends twelve values after the token. locLng precedes locLat, both as doubles, the same
        // order as getaddArticleInfo.
        return  sWedApis.getSaveAdmissions(Hawk.get("authentication"),type,admissionsClassId,url,city,address,locLng,locLat,coverImg,phone,title,content,classType);
    }
    //修改志愿信息
    public Flowable<Basemodel> getChangeAdmissions(int id,int type, int admissionsClassId, String url, String city, String address, double locLng, double locLat, String coverImg, String phone, String title, String content, int classType){
        // Takes the same twelve fields as getSaveAdmissions, with the record id inserted right
        // after the token.
        return  sWedApis.getChangeAdmissions(Hawk.get("authentication"),id,type,admissionsClassId,url,city,address,locLng,locLat,coverImg,phone,title,content,classType);
    }

    //查询个人志愿信息列表
    public Flowable<AdmissionsList> getMyAdmissionsList(int pageSize ,int page){
        return  sWedApis.getMyAdmissionsList(Hawk.get("authentication"),pageSize,page);
    }

    //首页查询志愿信息列表

    public Flowable<AdmissionsList> getAdmissionsList(int pageSize ,int page,String title,int classType,String city){
        // Sends no token. getSearchAdmissionsList below sends the same fields except classType.
        return  sWedApis.getAdmissionsList(pageSize,page,title,classType,city);
    }

    //首页查询志愿信息列表
    public Flowable<AdmissionsList> getSearchAdmissionsList(int pageSize ,int page,String title,String city){
        return  sWedApis.getSearchAdmissionsList(pageSize,page,title,city);
    }

    //志愿详情
    public Flowable<AdmissionsDetails> getAdmissionsDetails(int id){
        return  sWedApis.getAdmissionsDetails(id);
    }
    //查询评论回复提示点赞数等
    public Flowable<Hint> getHint(int id){
        // Sends the id alone, with no token.
        return  sWedApis.getHint(id);
    }

    public Flowable<DynamicListDto> getDynamicVideoList(int pageSize, int page, int id,int userId){
        // pageSize comes before page, followed by id and userId.
        return sWedApis.getDynamicVideoList(Hawk.get("authentication"),pageSize,page,id,userId);
    }

    //动态点赞
    public Flowable<Basemodel> addPraise(int targetTypeId, int type){
        return sWedApis.addPraise(Hawk.get("authentication"),targetTypeId,type);
    }
    //查询签到
    public Flowable<Sign> getIntegralList(){
        return sWedApis.getIntegralList(Hawk.get("authentication"));
    }
    //查询任务
    public Flowable<TaskList> getTaskList(){
        return sWedApis.getTaskList(Hawk.get("authentication"));
    }
    //签到
    public Flowable<Basemodel> signIn(){
        // Sends only the Hawk token, as getIntegralList and getTaskList do.
        return sWedApis.signIn(Hawk.get("authentication"));
    }
    // 分享任务
    public Flowable<Basemodel> shareTask(int taskId){
        return sWedApis.shareTask(Hawk.get("authentication"),taskId);
    }


    //热门 分类
    public Flowable<GameClassifyDto2> getClassifyTowHotList(){
        // Takes no isHot argument, unlike getGameClassify, though both return GameClassifyDto2.
        return sWedApis.getClassifyTowHotList(Hawk.get("authentication"));
    }

    public Flowable<ImUser> getImUserInfo(String userId){
        return sWedApis.getImUserInfo(Hawk.get("authentication"),userId);
    }

    //好友信息
    public Flowable<ImUser> getFriendsInfo(String friendIdStr){
        // Returns ImUser like getImUserInfo. friendIdStr is a single String forwarded unchanged.
        return sWedApis.getFriendsInfo(Hawk.get("authentication"),friendIdStr);
    }

    //个人志愿列表
    public Flowable<AdmissionsList> getPersonalAdmissionsList(int userId ,int pageSize,int page){
        // userId comes before pageSize and page.
        return  sWedApis.getPersonalAdmissionsList(Hawk.get("authentication"),userId,pageSize,page);
    }

    //删除志愿方法
    public Flowable<Basemodel> deleteAdmissions(int admissionsId){
        // admissionsId is an int, sent with the Hawk token.
        return sWedApis.deleteAdmissions(Hawk.get("authentication"),admissionsId);
    }



}
