/*
 * Declares the Retrofit contract for the app's HTTP backend: each method maps to one POST to a
 * relative .json path, and Retrofit builds the implementation at runtime from these annotations.
 * Arguments become form-encoded body fields named by their @Field keys, and the login session
 * travels as a sessionId header passed on each call, since the interface holds no state of its
 * own. Every method returns an RxJava 2 Flowable, so the Retrofit instance needs a matching call
 * adapter, and the request is only sent when the Flowable is subscribed. Several endpoints are
 * declared more than once, with different field sets or result types.
 */
package com.example.newmidou.api;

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

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them against the full path of the base URL.
 * That base URL must end with a slash for a path like api/user/login.json to land beneath it
 * rather than replace its last segment.
 */
public interface WedApis {
    /**
     * Sends no sessionId header, since login is the call that starts a session. The Register
     * result type is shared with getregist, thirdLogin and thirdRegister.
     */
    @POST("api/user/login.json")
    @FormUrlEncoded
    Flowable<Register> getLogin(@Field("phone") String phone, @Field("password") String password);

    /**
     * Primitive int fields are always sent, as their decimal text: an id of 3 goes out as id=3.
     * There is no way to leave such a key out, unlike boxed or String fields.
     */
    @POST("api/common/getHint.json")
    @FormUrlEncoded
    Flowable<Hint> getHint(@Field("id") int id);

    /**
     * Both values are primitives, so both keys are always in the body; what each number means is
     * decided by the server, not by this interface.
     */
    @POST("api/common/checkUpdate.json")
    @FormUrlEncoded
    Flowable<DeviceVersionDto> getDevice(@Field("version") int version, @Field("device") int device);

    /**
     * Shares api/user/getCode.json with getPaySmsCode. This variant sends no sessionId header, so
     * it is the one a caller can use before logging in.
     */
    @POST("api/user/getCode.json")
    @FormUrlEncoded
    Flowable<Basemodel> getSmsCode(@Field("phone") String phone, @Field("type") int type, @Field("third") int third);

    /**
     * Takes the verification code as a String, so leading zeros in a code survive, which an int
     * field would lose.
     */
    @POST("api/user/forgotPassword.json")
    @FormUrlEncoded
    Flowable<Basemodel> getForget(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);


    /**
     * Retrofit drops any field whose value is null instead of sending it empty. A null
     * invitationCode or city is therefore left out of the body, while an empty string is sent as a
     * key with an empty value.
     */
    @POST("api/user/registrationPhone.json")
    @FormUrlEncoded
    Flowable<Register> getregist(@Field("phone") String phone, @Field("password") String password, @Field("code") String code,@Field("city") String city,@Field("invitationCode") String invitationCode);

    /**
     * sex and third are primitives and always sent; a null avatar or nickname is omitted from the
     * form.
     */
    @POST("api/user/thirdLogin.json")
    @FormUrlEncoded
    Flowable<Register> thirdLogin(@Field("token") String token, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("sex") int sex, @Field("third") int third);

    @POST("api/user/thirdCompleteRegister.json")
    @FormUrlEncoded
    Flowable<Register> thirdRegister(@Field("third") int third, @Field("token") String token, @Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @POST("api/user/updateOldPassword.json")
    @FormUrlEncoded
    Flowable<Basemodel>getUpdateOldPassword(@Header("sessionId") String sessionId, @Field("oldPw") String oldPw,@Field("newPw") String newPw );

    /**
     * First step of a phone change: it sends the current phone with the session and gets back only
     * a Basemodel.
     */
    @POST("api/user/getChangePhoneCode.json")
    @FormUrlEncoded
    Flowable<Basemodel>getChangePhoneCode(@Header("sessionId") String sessionId,@Field("phone")String phone);

    /**
     * Sends the phone and code from the previous step; of the phone-change calls, this one and
     * getverifyChangeNewPhone are the ones whose result type is TokenDto.
     */
    @POST("api/user/verifyChangePhone.json")
    @FormUrlEncoded
    Flowable<TokenDto>getverifyChangePhone(@Header("sessionId") String sessionId, @Field("phone")String phone, @Field("code")String code);

    /**
     * Needs a token string as well as the new phone, so the caller must already hold a token
     * before it can request a code for the new number.
     */
    @POST("api/user/getChangeNewPhoneCode.json")
    @FormUrlEncoded
    Flowable<Basemodel>getChangeNewPhoneCode(@Header("sessionId") String sessionId, @Field("newPhone")String newPhone, @Field("token")String token);

    /**
     * Sends newPhone under the same key as getChangeNewPhoneCode, paired with the code for that
     * number.
     */
    @POST("api/user/verifyChangeNewPhone.json")
    @FormUrlEncoded
    Flowable<TokenDto>getverifyChangeNewPhone(@Header("sessionId") String sessionId, @Field("newPhone")String newPhone, @Field("code")String code);

    @POST("api/user/getPersonalCenterInfo.json")
    Flowable<MineUser>getPersonalCenterInfo(@Header("sessionId") String sessionId);

    /**
     * Returns the same MineUser type as getPersonalCenterInfo but from a different path, so the
     * two results can fill different parts of one type.
     */
    @POST("api/home/getVisitorCount.json")
    Flowable<MineUser>getVisitorCount(@Header("sessionId") String sessionId);

    /**
     * The wire keys do not match the Java names: the opinion argument is sent as content and the
     * contact argument as title.
     */
    @POST("api/user/feedback.json")
    @FormUrlEncoded
    Flowable<Basemodel> getFeedback(@Header("sessionId") String sessionId, @Field("content")String opinion, @Field("title")String contact);


    /**
     * Paging puts pageSize before pageNumber here, while getSearchHome puts pageNumber first. Both
     * are ints, so a swapped call still compiles and sends the values under the wrong keys.
     * Example: getMasterList(s, 1, 20, 1, 0) sends classifyId=1, pageSize=20, pageNumber=1,
     * chargeStatus=0.
     */
    @POST("api/home/getMasterList.json")
    @FormUrlEncoded
    Flowable<SkillBean> getMasterList(@Header("sessionId") String sessionId, @Field("classifyId") int classifyId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("chargeStatus") int chargeStatus);


    /**
     * Search needs no session; note the pageNumber-then-pageSize order.
     */
    @POST("api/home/search.json")
    @FormUrlEncoded
    Flowable<SearchHome> getSearchHome(@Field("content") String content, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);



    @POST("api/home/getPopularEntriesList.json")
    @FormUrlEncoded
    Flowable<SearchRecommed> getSearchRecommed(@Field("type") int type);

    /**
     * Returns the same GameClassifyDto2 type as getClassifyTowHotList, which takes no type field.
     */
    @POST("api/home/getGameClassifyLevelList.json")
    @FormUrlEncoded
    Flowable<GameClassifyDto2> getGameClassify(@Header("sessionId") String sessionId, @Field("type") int type);


    @POST("api/home/getAd.json")
    @FormUrlEncoded
    Flowable<HomeBananer> getBananer(@Field("position") int  position);

    /**
     * Paging without a session; pageSize comes first, then pageNumber, then type.
     */
    @POST("api/home/getHomeInformation.json")
    @FormUrlEncoded
    Flowable<HomeBean> getHomeInformation(@Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("type") int type);



    /**
     * This overload and the next both post to getArticleInfoList.json. This one adds
     * articleInfoType; the other leaves that key out of the body entirely. gameClassifyId and city
     * are Strings here, so a null value omits the key, whereas getaddArticleInfo sends
     * gameClassifyId as an int.
     */
    @POST("api/info/getArticleInfoList.json")
    @FormUrlEncoded
    Flowable<NewsListDto> getArticleInfoList(@Header("sessionId") String sessionId, @Field("articleInfoType") int articleInfoType, @Field("chargeStatus") int chargeStatus, @Field("type") int type, @Field("gameClassifyId") String gameClassifyId,@Field("city") String city, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * Same endpoint as the overload above, minus articleInfoType. Java picks between the two by
     * argument count: seven arguments select this one.
     */
    @POST("api/info/getArticleInfoList.json")
    @FormUrlEncoded
    Flowable<NewsListDto> getArticleInfoList(@Header("sessionId") String sessionId,  @Field("chargeStatus") int chargeStatus, @Field("type") int type, @Field("gameClassifyId") String gameClassifyId, @Field("city") String city, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * The title argument is sent under the key articleName. No session header is sent.
     */
    @POST("api/info/getInformationLike.json")
    @FormUrlEncoded
    Flowable<NewsListDto> getInformationLike( @Field("articleName") String title,@Field("pageNumber") int pageNumber,@Field("pageSize") int pageSize  );


    @POST("api/info/getArticleInfoDetails.json")
    @FormUrlEncoded
    Flowable<NewsDetail> getArticleInfoDetails(@Header("sessionId") String sessionId, @Field("articleId") int  articleId);


    /**
     * status is a primitive and always sent; its values are interpreted by the server.
     */
    @POST("api/info/collectArticle.json")
    @FormUrlEncoded
    Flowable<Basemodel> collectArticle(@Header("sessionId") String sessionId, @Field("articleId") int  articleId,@Field("status") int  status);


    /**
     * targetId is a long, wider than the int ids used by most other calls, and is sent as plain
     * decimal text.
     */
    @POST("api/user/complaint.json")
    @FormUrlEncoded
    Flowable<Basemodel> getComplaint(@Header("sessionId") String sessionId, @Field("type") int type, @Field("targetId") long targetId,@Field("content") String content);


    /**
     * This is the info variant of comment posting; it carries targetType, which the admissions
     * variant below lacks. replyId and parentId are primitives, so they are sent on every call,
     * even for a comment with no parent.
     */
    @POST("api/info/addCommentInfo.json")
    @FormUrlEncoded
    Flowable<Basemodel> addCommentInfo(@Header("sessionId") String sessionId, @Field("targetType") int targetType, @Field("targetId") int targetId, @Field("content") String content, @Field("type") int type,@Field("replyId") int replyId,@Field("parentId") int parentId);

    /**
     * Posts to the admissions path with the same fields as addCommentInfo except targetType.
     */
    @POST("api/admissions/addCommentInfo.json")
    @FormUrlEncoded
    Flowable<Basemodel> addNewsCommentInfo(@Header("sessionId") String sessionId, @Field("targetId") int targetId, @Field("content") String content, @Field("type") int type,@Field("replyId") int replyId,@Field("parentId") int parentId);

    /**
     * addPraise and setPraise share the info path prefix; setPraise adds targetType, and
     * setCommentPraise sends the same two fields to the admissions path.
     */
    @POST("api/info/addPraise.json")
    @FormUrlEncoded
    Flowable<Basemodel> addPraise(@Header("sessionId") String sessionId, @Field("targetTypeId") int targetTypeId, @Field("type") int type);

    @POST("api/info/setPraise.json")
    @FormUrlEncoded
    Flowable<Basemodel> setPraise(@Header("sessionId") String sessionId, @Field("targetTypeId") int targetTypeId, @Field("type") int type, @Field("targetType") int targetType);

    @POST("api/admissions/setPraise.json")
    @FormUrlEncoded
    Flowable<Basemodel> setCommentPraise(@Header("sessionId") String sessionId, @Field("targetTypeId") int targetTypeId, @Field("type") int type);


    /**
     * First-level comments for a target; this variant needs targetType, the admissions one below
     * does not.
     */
    @POST("api/info/getOneDynamicCommon.json")
    @FormUrlEncoded
    Flowable<Comment> getOneDynamicCommon(@Header("sessionId") String sessionId, @Field("targetId") int targetId, @Field("targetType") int targetType, @Field("pageNumber") int pageNumber,@Field("pageSize") int pageSize);

    @POST("api/admissions/getOneDynamicCommon.json")
    @FormUrlEncoded
    Flowable<Comment> getSkillOneDynamicCommon(@Header("sessionId") String sessionId, @Field("targetId") int targetId, @Field("pageNumber") int pageNumber,@Field("pageSize") int pageSize);

    /**
     * Second-level comments are fetched by parentId. Here pageSize precedes pageNumber, while
     * getNewsSecondDynamicCommon takes pageNumber first, so the two calls are not interchangeable
     * at the call site.
     */
    @POST("api/info/getSecondDynamicCommon.json")
    @FormUrlEncoded
    Flowable<SecondDynamicCommonDto> getSecondDynamicCommon(@Header("sessionId") String sessionId, @Field("parentId") int parentId, @Field("targetType") int targetType, @Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber);

    @POST("api/admissions/getSecondDynamicCommon.json")
    @FormUrlEncoded
    Flowable<SecondDynamicCommonDto> getNewsSecondDynamicCommon(@Header("sessionId") String sessionId, @Field("parentId") int parentId, @Field("pageNumber") int pageNumber,@Field("pageSize") int pageSize);



    /**
     * Deletion is keyed by commentId plus the typeId and type fields, all primitives and always
     * sent.
     */
    @POST("api/info/deleteOneComment.json")
    @FormUrlEncoded
    Flowable<Basemodel> deleteOneComment(@Header("sessionId") String sessionId, @Field("commentId") int commentId,@Field("typeId") int  typeId,@Field("type") int  type);



    /**
     * Thirteen fields, all primitive or String. The doubles are sent via their string form, so
     * chargeAmount 9.9 goes as 9.9 and 10 goes as 10.0; locLng and locLat of 0.0 are still sent,
     * not omitted.
     */
    @POST("api/info/addArticleInfo.json")
    @FormUrlEncoded
    Flowable<Basemodel> getaddArticleInfo(@Header("sessionId") String sessionId,
                                          @Field("articleInfoType") int articleInfoType,
                                          @Field("gameClassifyId") int gameClassifyId,
                                          @Field("url") String url,
                                          @Field("title") String title,
                                          @Field("address") String address,
                                          @Field("locLng") double locLng,
                                          @Field("locLat") double locLat,
                                          @Field("coverImg") String coverImg,
                                          @Field("content") String content,
                                          @Field("isSameCity") int isSameCity,
                                          @Field("chargeStatus") int chargeStatus,
                                          @Field("chargeAmount") double chargeAmount
                                           );



    /**
     * Deletes by objId together with a type field, both primitive ints.
     */
    @POST("api/info/deleteInformation.json")
    @FormUrlEncoded
    Flowable<Basemodel> getDeleteInformation(@Header("sessionId") String sessionId,@Field("objId") int objId, @Field("type") int type);


    /**
     * Message list paging takes pageSize first, then pageNumber.
     */
    @POST("api/home/userMessageList.json")
    @FormUrlEncoded
    Flowable<NotificationDto>getUserMessageList(@Header("sessionId") String sessionId, @Field("targetType") int targetType, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * Takes a long id, unlike the int ids of most detail calls.
     */
    @POST("api/home/getSystemMessageDetail.json")
    @FormUrlEncoded
    Flowable<SystemDetailsDto>getSystemMessageDetail(@Header("sessionId") String sessionId, @Field("id") long id);

    /**
     * Fetched without a session, keyed only by position.
     */
    @POST("api/user/getSystemArticle.json")
    @FormUrlEncoded
    Flowable<ArticleDto>getSystemArticle(@Field("position") int position);



    /**
     * getMyMasterList and getMyApprenticeList share the same paging order, pageSize then
     * pageNumber.
     */
    @POST("api/home/getMyMasterList.json")
    @FormUrlEncoded
    Flowable<TeacherList> getMyMasterList(@Header("sessionId") String sessionId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    @POST("api/home/getMyApprenticeList.json")
    @FormUrlEncoded
    Flowable<StudentList> getMyApprenticeList(@Header("sessionId") String sessionId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * Returns StarLableDto for a user id and type; getComment then pages through comments filtered
     * by labelId.
     */
    @POST("api/home/getCommentInfo.json")
    @FormUrlEncoded
    Flowable<StarLableDto> getCommentInfo(@Header("sessionId") String sessionId, @Field("type") int type,@Field("userId") int userId);
    @POST("api/home/getComment.json")
    @FormUrlEncoded
    Flowable<CommentDto> getComment(@Header("sessionId") String sessionId, @Field("playUserId") int playUserId,@Field("labelId") int labelId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("type") int type);

    @POST("api/info/getDynamicDetails.json")
    @FormUrlEncoded
    Flowable<DynamicDetailDto> getDynamicDetails(@Header("sessionId") String sessionId, @Field("dynamicId") int dynamicId);

    /**
     * userId is a String here, so a null value omits the key; getDynamicVideoList below takes
     * userId as an int, which is always sent.
     */
    @POST("api/home/getPersonalDynamicList.json")
    @FormUrlEncoded
    Flowable<DynamicList>getDynamicList(@Header("sessionId") String sessionId, @Field("userId") String userId,@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    @POST("api/info/getUserDynamicList.json")
    @FormUrlEncoded
    Flowable<DymincNews> getUserDynamicList(@Header("sessionId") String sessionId, @Field("userId") String userId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * Hot, follow and nearby lists all return DynamicListDto. The hot list alone takes a type
     * field after the paging pair.
     */
    @POST("api/info/getHotDynamicList.json")
    @FormUrlEncoded
    Flowable<DynamicListDto> getDynamiclist(@Header("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("type") int type);

    /**
     * Puts pageSize first, then pageNumber, followed by an id and an int userId.
     */
    @POST("api/info/getDynamicVideoList.json")
    @FormUrlEncoded
    Flowable<DynamicListDto> getDynamicVideoList(@Header("sessionId") String sessionId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("id") int id, @Field("userId") int userId);

    @POST("api/info/getFollowDynamicList.json")
    @FormUrlEncoded
    Flowable<DynamicListDto> getFollowlist(@Header("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * Coordinates are doubles and always sent; the key order in the body follows the parameter
     * order, but only the names matter to the form.
     */
    @POST("api/info/getNearbyDynamicList.json")
    @FormUrlEncoded
    Flowable<DynamicListDto> getNearbylist(@Header("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("locLng") double locLng,@Field("locLat") double locLat,@Field("type") int type);

      /**
       * This and getVisitList post identical fields to the same path. The method chosen only
       * decides whether Retrofit's converter parses the response as FanceList or VisitList.
       */
      @POST("api/home/getFollowFansVisit.json")
      @FormUrlEncoded
      Flowable<FanceList>getFolloworFance(@Header("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("type") int type);

      @POST("api/home/getFollowFansVisit.json")
      @FormUrlEncoded
      Flowable<VisitList>getVisitList(@Header("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("type") int type);

      /**
       * setFollow and setFollow2 send the same request; setFollow2 parses the reply as Follow
       * instead of the base Basemodel.
       */
      @POST("api/info/followUser.json")
      @FormUrlEncoded
      Flowable<Basemodel>setFollow(@Header("sessionId") String sessionId,@Field("followUserId") int followUserId,@Field("type") int type);

      @POST("api/info/followUser.json")
      @FormUrlEncoded
      Flowable<Follow>setFollow2(@Header("sessionId") String sessionId,@Field("followUserId") int followUserId,@Field("type") int type);

      /**
       * Unlike the other location calls, locLat and locLng are Strings here, so the caller formats
       * them and a null value drops the key. The type key is spelled dynamictype in lower case.
       */
      @POST("api/info/addDynamic.json")
      @FormUrlEncoded
      Flowable<Basemodel>getaddDynamic(@Header("sessionId") String sessionId, @Field("dynamictype") int dynamictype, @Field("title") String title, @Field("content") String content,
                                   @Field("url") String url,@Field("address") String address,@Field("locLat") String locLat,@Field("locLng") String locLng,@Field("thumbnail") String thumbnail);


      /**
       * Same endpoint as getTutorialist. This one takes an int userId, always sent, and parses
       * MyTutorialsList; getTutorialist takes a String, omitted when null, and parses Tutorialist.
       */
      @POST("api/user/getMyTutorialsList.json")
      @FormUrlEncoded
      Flowable<MyTutorialsList> getMyTutorialsList(@Header("sessionId") String sessionId, @Field("userId")int userId );

      @POST("api/user/getMyTutorialsList.json")
      @FormUrlEncoded
      Flowable<Tutorialist> getTutorialist(@Header("sessionId") String sessionId, @Field("userId")String userId );

      /**
       * No fields and no session, so it is neither form-encoded nor given a header.
       */
      @POST("api/user/getQuestionArticleList.json")
      Flowable<QuestionDto>getQuestionArticleList();

      @POST("api/user/getQuestionArticleDetail.json")
      @FormUrlEncoded
      Flowable<ArticleDetailDto>getQuestionArticleDetail(@Field("id") String id);

      @POST("api/user/getPersonalPageInfo.json")
      @FormUrlEncoded
      Flowable<UserInfo>getUserInfo(@Field("userId") String userId);

      /**
       * The Java names differ from the wire keys: itemMax is sent as pageSize and itemCount as
       * pageNumber. No session header is sent.
       */
      @POST("api/home/getTutorCourse.json")
      @FormUrlEncoded
      Flowable<TutorCourse>getTutorCourse(@Field("pageSize") int itemMax,@Field("pageNumber") int itemCount,@Field("userId") int userId);
      /**
       * The annotations appear in the opposite order here; Retrofit does not care about annotation
       * order.
       */
      @FormUrlEncoded
      @POST("api/home/deleteCourse.json")
      Flowable<Basemodel>  getdeleteCourse(@Header("sessionId") String sessionId,@Field("courseId") int courseId);
      /**
       * getsaveTutorCourse and getEditTutorCourse post to the same path; the edit form differs
       * only by sending an id field first.
       */
      @POST("api/home/saveTutorCourse.json")
      @FormUrlEncoded
      Flowable<Basemodel>  getsaveTutorCourse(@Header("sessionId") String sessionId,@Field("chargeStatus") int chargeStatus,@Field("title") String title,@Field("video")String video,@Field("coverImage")String coverImage);
      @POST("api/home/saveTutorCourse.json")
      @FormUrlEncoded
      Flowable<Basemodel>  getEditTutorCourse(@Header("sessionId") String sessionId,@Field("id") int id,@Field("chargeStatus") int chargeStatus,@Field("title") String title,@Field("video")String video,@Field("coverImage")String coverImage);

      @POST("api/user/videoRecord.json")
      @FormUrlEncoded
      Flowable<VedioList> getVideoRecord(@Header("sessionId") String sessionId,@Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

      @POST("api/home/shortVideoRecord.json")
      @FormUrlEncoded
      Flowable<Basemodel> getShortVideoRecord(@Header("sessionId") String sessionId,@Field("videoId") int videoId);

      /**
       * Returns SkillBean, the same type as getMasterList, from a user record path.
       */
      @POST("api/user/masterRecord.json")
      @FormUrlEncoded
      Flowable<SkillBean> getMasterRecord(@Header("sessionId") String sessionId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);
      /**
       * Posts to articleRecord.json yet parses the reply as TutoriaRecord.
       */
      @POST("api/user/articleRecord.json")
      @FormUrlEncoded
      Flowable<TutoriaRecord> getTutorialsRecord(@Header("sessionId") String sessionId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);




      /**
       * Posts to saveAuth.json, but the result is parsed as DepositOrderIdDto.
       */
      @POST("api/user/saveAuth.json")
      @FormUrlEncoded
      Flowable<DepositOrderIdDto>getDepositOrderId(@Header("sessionId") String sessionId,@Field("realName") String realName, @Field("idCard") String idCard, @Field("idCardImage1") String idCardImage1, @Field("idCardImage2") String idCardImage2,@Field("alipayAccount") String alipayAccount);

      /**
       * The editPerson methods below all hit one path; each sends only its own field or fields, so
       * one call changes a single profile attribute without resending the others.
       */
      @POST("api/home/editPerson.json")
      @FormUrlEncoded
      Flowable<Basemodel> getHeadUrl(@Header("sessionId") String sessionId,@Field("avatar") String avatar);

      @POST("api/home/editPerson.json")
      @FormUrlEncoded
      Flowable<Basemodel> getNIckName(@Header("sessionId") String sessionId,@Field("nickname") String nickname);
      @POST("api/home/editPerson.json")
      @FormUrlEncoded
      Flowable<Basemodel> getIntro(@Header("sessionId") String sessionId,@Field("intro") String intro);
      @POST("api/home/editPerson.json")
      @FormUrlEncoded
      Flowable<Basemodel> getSex(@Header("sessionId") String sessionId,@Field("sex") int sex);

      /**
       * Sends four String fields under the keys as spelled, including provence; any null one is
       * left out.
       */
      @POST("api/home/editPerson.json")
      @FormUrlEncoded
      Flowable<Basemodel> getAddress(@Header("sessionId") String sessionId, @Field("address") String  address, @Field("provence") String  provence, @Field("city") String  city, @Field("area") String  area);

      @POST("api/home/getMasterDetail.json")
      @FormUrlEncoded
      Flowable<HomeDetail>getMasterDetail(@Header("sessionId") String sessionId,@Field("authId") int authId);

      /**
       * getMasterDetail is keyed by an int authId, getMasterAuth by a long id.
       */
      @POST("api/user/getMasterAuth.json")
      @FormUrlEncoded
      Flowable<MasterAuth> getMasterAuth(@Header("sessionId") String sessionId,@Field("id") long id);
      /**
       * No fields, so no form encoding; the session header is the only input.
       */
      @POST("api/home/getClassifyTowHotList.json")
      Flowable<GameClassifyDto2> getClassifyTowHotList(@Header("sessionId") String sessionId);
      /**
       * getAuditMaster and getUpdataMaster post to the same path; the update form adds a long id
       * first. timesPrice is a String, so its format is chosen by the caller.
       */
      @POST("api/user/auditMaster.json")
      @FormUrlEncoded
      Flowable<Basemodel> getAuditMaster(@Header("sessionId") String sessionId,@Field("gameClassifyId") long gameClassifyId, @Field("title") String title, @Field("serviceType") int serviceType, @Field("timesPrice") String timesPrice, @Field("detailDescription") String detailDescription,  @Field("detailPics") String detailPics,@Field("topImage") String topImage,@Field("chargeStatus") int chargeStatus,@Field("video") String video);

      @POST("api/user/auditMaster.json")
      @FormUrlEncoded
      Flowable<Basemodel> getUpdataMaster(@Header("sessionId") String sessionId,@Field("id") long id, @Field("gameClassifyId") long gameClassifyId, @Field("title") String title, @Field("serviceType") int serviceType, @Field("timesPrice") String timesPrice, @Field("detailDescription") String detailDescription,  @Field("detailPics") String detailPics,@Field("topImage") String topImage,@Field("chargeStatus") int chargeStatus,@Field("video") String video);

      @POST("api/user/cancelMasterAuth.json")
      @FormUrlEncoded
      Flowable<Basemodel>  getvDeleteAuth(@Header("sessionId") String sessionId,@Field("authId") int authId);
      /**
       * Here the annotation order is reversed again. It creates an order from a master auth and
       * returns PayOrder, as payOrder and rechargeOrder do.
       */
      @FormUrlEncoded
      @POST("api/order/createOrderByMasterAuth.json")
      Flowable<PayOrder> getpayOrder(@Header("sessionId") String sessionId,@Field("masterAuthId") int masterAuthId, @Field("password") String password, @Field("payType") int payType,@Field("serviceType") int serviceType);
      @POST("api/order/payOrder.json")
      @FormUrlEncoded
      Flowable<PayOrder> payOrder(@Header("sessionId") String sessionId,@Field("orderId") long orderId,@Field("payPassword") String payPassword, @Field("payType") int payType);

      /**
       * price is a double sent via its string form, so 6 goes out as 6.0.
       */
      @POST("api/order/rechargeOrder.json")
      @FormUrlEncoded
      Flowable<PayOrder> rechargeOrder(@Header("sessionId") String sessionId,@Field("payType") int payType,@Field("price") double price,@Field("device") int device,@Field("owRecharge") int owRecharge);

      @POST("api/order/getBalance.json")
      Flowable<BalanceDto> getBalance(@Header("sessionId") String sessionId);
      @POST("api/home/getUserAuthList.json")
      @FormUrlEncoded
      Flowable<UserAuthDto> getUserAuth(@Header("sessionId") String sessionId,@Field("userId") String userId);
      @POST("api/order/getOrderPlaybackList.json")
      @FormUrlEncoded
      Flowable<RecordOrder> getOrderPlaybackList(@Header("sessionId") String sessionId,@Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);
      /**
       * courseId is a boxed Long: a null value omits the key entirely, while getdeleteCourse takes
       * a primitive int that is always sent.
       */
      @POST("api/order/playRecord.json")
      @FormUrlEncoded
      Flowable<Basemodel> playRecord(@Header("sessionId") String sessionId,@Field("courseId") Long courseId);
      /**
       * The path is spelled shareEithdrawal as it stands; amount is a double.
       */
      @POST("api/user/shareEithdrawal.json")
      @FormUrlEncoded
      Flowable<Basemodel> getTiXian(@Header("sessionId") String sessionId,@Field("amount") double amount);
      @POST("api/user/withDraw.json")
      @FormUrlEncoded
      Flowable<Basemodel> withDraw(@Header("sessionId") String sessionId,@Field("withDrawFee") double withDrawFee,@Field("alipayAccount") String alipayAccount);
      @POST("api/user/getRechargePrice.json")
      @FormUrlEncoded
      Flowable<RechargeDto> getRechargePrice(@Header("sessionId") String sessionId,@Field("device") int device);
      /**
       * year and month are sent as plain integers with no padding, so a month of 3 goes as 3, not
       * 03.
       */
      @POST("api/user/getWalletLogList.json")
      @FormUrlEncoded
      Flowable<WalletList> getWalletLogList(@Header("sessionId") String sessionId, @Field("year") int year, @Field("month") int month, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    /**
     * No fields, only the session header; changeAcceptDispatch below sets the value with an int.
     */
    @POST("api/user/getAcceptDispatch.json")
    Flowable<ReceivePushOrderDto> getAcceptDispatch(@Header("sessionId") String  sessionId);
      @POST("api/user/changeAcceptDispatch.json")
      @FormUrlEncoded
      Flowable<Basemodel>changeAcceptDispatch(@Header("sessionId") String sessionId, @Field("acceptDispatch") int acceptDispatch);
    /**
     * Paging here takes pageNumber before pageSize, then orderType.
     */
    @POST("api/user/getOrderMasterList.json")
    @FormUrlEncoded
    Flowable<OrderSkill> getOrderMasterList(@Header("sessionId") String sessionId,@Field("status") int status,@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("orderType") int orderType);

    /**
     * Short overload of getMyOrderList: it omits status and orderType from the body. The
     * five-argument overload below sends both.
     */
    @POST("api/user/getMyOrderList.json")
    @FormUrlEncoded
    Flowable<OrderListDto> getMyOrderList(@Header("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    @POST("api/user/getMyOrderList.json")
    @FormUrlEncoded
    Flowable<OrderListDto> getMyOrderList(@Header("sessionId") String sessionId , @Field("status") int status, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("orderType") int orderType);

    /**
     * orderId is a boxed Long here and in the refund calls, so null omits the key; getDeleteOrder
     * takes a primitive long instead.
     */
    @POST("api/user/getOrderDetail.json")
    @FormUrlEncoded
    Flowable<OrderDetail> getMyOrderDetail(@Header("sessionId") String sessionId, @Field("orderId") Long orderId);

    @POST("api/user/deleteOrder.json")
    @FormUrlEncoded
    Flowable<Basemodel> getDeleteOrder(@Header("sessionId") String sessionId, @Field("orderId") long orderId);

    /**
     * reason is sent under refundReason; a null refundImage is dropped from the form.
     */
    @POST("api/order/applyRefund.json")
    @FormUrlEncoded
    Flowable<Basemodel>getApplyRefund(@Header("sessionId") String sessionId, @Field("orderId") Long orderId, @Field("refundReason") String reason, @Field("content") String content, @Field("refundImage") String refundImage);

    @POST("api/order/whetherToRefund.json")
    @FormUrlEncoded
    Flowable<Basemodel>getWhetherToRefund(@Header("sessionId") String sessionId, @Field("orderId") Long orderId,@Field("type") int type);

    @POST("api/order/refundArbitration.json")
    @FormUrlEncoded
    Flowable<Basemodel>getRefundArbitration(@Header("sessionId") String sessionId, @Field("orderId") Long orderId);

    @POST("api/order/cancelRefund.json")
    @FormUrlEncoded
    Flowable<Basemodel>cancelRefund(@Header("sessionId") String sessionId, @Field("orderId") Long orderId);

    /**
     * All rating inputs except content are primitive ints and always sent.
     */
    @POST("api/user/commentOrder.json")
    @FormUrlEncoded
    Flowable<Basemodel> getCommentOrder(@Header("sessionId") String sessionId, @Field("orderId") int orderId, @Field("labelId") int labelId, @Field("star") int star, @Field("content") String content, @Field("isAnonymous") int isAnonymous);

    @POST("api/user/getCommentStaticInfo.json")
    Flowable<CommentOrder> getCommentStaticInfo(@Header("sessionId") String sessionId);

    @POST("api/user/getUnReadMessageCount.json")
    Flowable<UnReadOrderCountDto> getUnReadMessageCount(@Header("sessionId") String sessionId);

    /**
     * The password argument is sent as newPayPw, alongside a token the caller must supply.
     */
    @POST("api/user/changePayPassword.json")
    @FormUrlEncoded
    Flowable<Basemodel> getPaypassword(@Header("sessionId") String sessionId, @Field("token") String token,@Field("newPayPw") String password);

    /**
     * Same path as getSmsCode, but this form adds the sessionId header.
     */
    @POST("api/user/getCode.json")
    @FormUrlEncoded
    Flowable<Basemodel> getPaySmsCode(@Header("sessionId") String sessionId, @Field("phone") String phone, @Field("type") int type, @Field("third") int third);


    @POST("api/order/getPayPassword.json")
    Flowable<PayPassword>getPayPassword(@Header("sessionId") String sessionId);

    /**
     * Two forms of deleteUserMessage.json: this one sends targetType and paging, the next sends a
     * single ids String the caller builds.
     */
    @POST("api/user/deleteUserMessage.json")
    @FormUrlEncoded
    Flowable<Basemodel> getDeleteUserMessage(@Header("sessionId") String sessionId, @Field("targetType") int targetType, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    @POST("api/user/deleteUserMessage.json")
    @FormUrlEncoded
    Flowable<Basemodel> deleteUserMessage(@Header("sessionId") String sessionId, @Field("ids") String ids);



    /**
     * Returns ChatRoom; the room calls below identify a room by an int roomId.
     */
    @POST("api/home/openChatRoom.json")
    @FormUrlEncoded
    Flowable<ChatRoom> openChatRoom(@Header("sessionId") String sessionId, @Field("title") String title, @Field("cover") String cover);

    /**
     * Sends only a title; no room id is part of this request.
     */
    @POST("api/home/updateTitle.json")
    @FormUrlEncoded
    Flowable<Basemodel> updateTitle(@Header("sessionId") String sessionId, @Field("title") String title);

    @POST("api/home/chatRoomDetail.json")
    @FormUrlEncoded
    Flowable<ChatRoomDetail> chatRoomDetail(@Header("sessionId") String sessionId ,@Field("roomId") int roomId);

    @POST("api/home/getRoomUserList.json")
    @FormUrlEncoded
    Flowable<RoomUserList> getRoomUserList(@Header("sessionId") String sessionId, @Field("roomId") int roomId);

    /**
     * setAdministrator, muteBlack and cancelMuteBlack share the same type, roomId, userId
     * signature, so the compiler cannot catch a call to the wrong one.
     */
    @POST("api/home/setAdministrator.json")
    @FormUrlEncoded
    Flowable<Basemodel> setAdministrator(@Header("sessionId") String sessionId, @Field("type") int type, @Field("roomId") int roomId, @Field("userId") int userId);

    @POST("api/home/chatRoomList.json")
    @FormUrlEncoded
    Flowable<ChatRoomList> chatRoomList(@Header("sessionId") String sessionId, @Field("classifyId") int classifyId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * leaveRoom and quitRoom take identical arguments but post to different paths.
     */
    @POST("api/home/leaveRoom.json")
    @FormUrlEncoded
    Flowable<Basemodel> leaveRoom(@Header("sessionId") String sessionId, @Field("roomId") int roomId);

    @POST("api/home/quitRoom.json")
    @FormUrlEncoded
    Flowable<Basemodel> quitRoom(@Header("sessionId") String sessionId, @Field("roomId") int roomId);

    @POST("api/home/muteBlack.json")
    @FormUrlEncoded
    Flowable<Basemodel> muteBlack(@Header("sessionId") String sessionId, @Field("type") int type, @Field("roomId") int roomId, @Field("userId") int userId);

    @POST("api/home/cancelMuteBlack.json")
    @FormUrlEncoded
    Flowable<Basemodel> cancelMuteBlack(@Header("sessionId") String sessionId, @Field("type") int type, @Field("roomId") int roomId, @Field("userId") int userId);

    /**
     * Pages blocked or muted users with pageNumber before pageSize.
     */
    @POST("api/home/muteBlackList.json")
    @FormUrlEncoded
    Flowable<BlackorForbidden> muteBlackList(@Header("sessionId") String sessionId, @Field("type") int type, @Field("roomId") int roomId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    @POST("api/home/getAdministrator.json")
    @FormUrlEncoded
    Flowable<Administrator> getAdministrator(@Header("sessionId") String sessionId, @Field("roomId") int roomId);

    /**
     * No fields; the result type is Recording.
     */
    @POST("api/home/startRecording.json")
    Flowable<Recording> startRecording(@Header("sessionId")String sessionId);

    /**
     * Needs a taskId String and a price double; the caller must already hold the task id.
     */
    @POST("api/home/stopRecording.json")
    @FormUrlEncoded
    Flowable<Basemodel> stopRecording(@Header("sessionId") String sessionId, @Field("taskId") String taskId, @Field("price") double price);

    /**
     * gameClassifyId and userId are boxed Longs, so null leaves either key out; chargeStatus is
     * primitive and always sent.
     */
    @POST("api/home/getRoomPlaybackList.json")
    @FormUrlEncoded
    Flowable<RecordList> getRoomPlaybackList(@Header("sessionId") String sessionId, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("gameClassifyId") Long gameClassifyId, @Field("userId") Long userId,@Field("chargeStatus") int chargeStatus);

    @POST("api/home/deletePlayback.json")
    @FormUrlEncoded
    Flowable<Basemodel> deletePlayback(@Header("sessionId") String sessionId, @Field("id") long id);

    @POST("api/home/getSkillDetails.json")
    @FormUrlEncoded
    Flowable<RecordDetail> getSkillDetails(@Header("sessionId") String sessionId,@Field("userId") int userId);

    /**
     * articleId is a boxed Long, so a null value is omitted from the order request.
     */
    @POST("api/order/createOrderSnByLivePlayback.json")
    @FormUrlEncoded
    Flowable<PayOrder> createOrderSnByLivePlayback(@Header("sessionId") String sessionId, @Field("articleId") Long articleId, @Field("password") String password, @Field("payType") int payType);

    /**
     * getFriendsInfo and getImUserInfo both return ImUser, keyed by a name field, from different
     * paths.
     */
    @POST("api/user/getFriendsInfo.json")
    @FormUrlEncoded
    Flowable<ImUser>getFriendsInfo(@Header("sessionId") String sessionId,@Field("name") String name);

    @POST("api/user/getUserInfo.json")
    @FormUrlEncoded
    Flowable<ImUser>getImUserInfo(@Header("sessionId") String sessionId,@Field("name") String name);

    /**
     * Same path as tutorialsOrder. This form sends only an int articleId and parses
     * CreatTutorialOrderBean; tutorialsOrder sends a long articleId with password and payType and
     * parses PayOrder.
     */
    @POST("api/order/createOrderSnByTutorials.json")
    @FormUrlEncoded
    Flowable<CreatTutorialOrderBean> createOrderSnByTutorials(@Header("sessionId") String sessionId, @Field("articleId") int articleId);

    @POST("api/order/createOrderSnByTutorials.json")
    @FormUrlEncoded
    Flowable<PayOrder> tutorialsOrder(@Header("sessionId") String sessionId, @Field("articleId") long articleId, @Field("password") String password, @Field("payType") int payType);

    /**
     * itemMax is sent as pageSize and itemCount as pageNumber. No session header is sent.
     */
    @POST("api/home/shortVideoList.json")
    @FormUrlEncoded
    Flowable<VedioList> getVedioList(@Field("classId") int classId, @Field("pageSize") int itemMax, @Field("pageNumber") int itemCount);

    @POST("api/home/videoClass.json")
    Flowable<VideoClass> getVideoClass();

    /**
     * Paging here is pageSize then pageNumber, with classId last.
     */
    @POST("api/home/shortVideoDetails.json")
    @FormUrlEncoded
    Flowable<VedioDetail> getVedioDetail(@Header("sessionId") String sessionId, @Field("videoId") int videoId, @Field("type") int type, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("classId") int classId);

    @POST("api/home/validateSkills.json")
    @FormUrlEncoded
    Flowable<Basemodel>validateSkills(@Header("sessionId") String sessionId, @Field("masterId") int masterId);




    /**
     * The task calls getIntegralList, signIn and getTaskList take no fields, only the session
     * header; shareTask adds a taskId.
     */
    @POST("api/user/getInvitationCodeDetails.json")
    Flowable<InviteDto>getInvitationCodeInfo(@Header("sessionId") String sessionId);

    @POST("api/task/getIntegralList.json")
    Flowable<Sign> getIntegralList(@Header("sessionId") String sessionId);

    @POST("api/task/signIn.json")
    Flowable<Basemodel>signIn(@Header("sessionId")String sessionId);

    @POST("api/task/shareTask.json")
    @FormUrlEncoded
    Flowable<Basemodel>shareTask(@Header("sessionId")String sessionId,@Field("taskId")int taskId);

    @POST("api/task/getTaskList.json")
    Flowable<TaskList>getTaskList(@Header("sessionId")String sessionId);

    /**
     * With classType; getSearchAdmissionsList posts to the same path without it, so that key is
     * then absent.
     */
    @POST("api/admissions/getAdmissionsList.json")
    @FormUrlEncoded
    Flowable<AdmissionsList>getAdmissionsList(@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber,@Field("title") String title,@Field("classType") int classType,@Field("city") String city);

    @POST("api/admissions/getAdmissionsList.json")
    @FormUrlEncoded
    Flowable<AdmissionsList>getSearchAdmissionsList(@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber,@Field("title") String title,@Field("city") String city);

    /**
     * Takes an int userId and the session, with pageSize before pageNumber.
     */
    @POST("api/admissions/getPersonalAdmissionsList.json")
    @FormUrlEncoded
    Flowable<AdmissionsList>getPersonalAdmissionsList(@Header("sessionId")String sessionId,@Field("userId") int userId,@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber);

    @POST("api/admissions/deleteAdmissions.json")
    @FormUrlEncoded
    Flowable<Basemodel>deleteAdmissions(@Header("sessionId")String sessionId ,@Field("admissionsId") int admissionsId);

    @POST("api/admissions/getMyAdmissionsList.json")
    @FormUrlEncoded
    Flowable<AdmissionsList>getMyAdmissionsList(@Header("sessionId")String sessionId,@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber);

    /**
     * No fields and no session header are sent.
     */
    @POST("api/admissions/admissionsClassList.json")
    Flowable<AadmissionsClass>getAadmissionsClassList();

    @POST("api/admissions/getAdmissionsDetails.json")
    @FormUrlEncoded
    Flowable<AdmissionsDetails>getAdmissionsDetails(@Field("id") int id);

    /**
     * Creates an entry; getChangeAdmissions posts the same fields to the same path plus a leading
     * id. Coordinates are doubles and always sent.
     */
    @POST("api/admissions/saveAdmissions.json")
    @FormUrlEncoded
    Flowable<Basemodel> getSaveAdmissions(@Header("sessionId") String sessionId,
                                          @Field("type") int type,
                                          @Field("admissionsClassId") int admissionsClassId,
                                          @Field("url") String url,
                                          @Field("city") String city, 
                                          @Field("address") String address, 
                                          @Field("locLng") double locLng,
                                          @Field("locLat") double locLat,
                                          @Field("coverImg") String coverImg, 
                                          @Field("phone") String phone, 
                                          @Field("title") String title,
                                          @Field("content") String content,
                                          @Field("classType") int classType);

    @POST("api/admissions/saveAdmissions.json")
    @FormUrlEncoded
    Flowable<Basemodel> getChangeAdmissions(@Header("sessionId") String sessionId,
                                            @Field("id") int id,
                                            @Field("type") int type,
                                            @Field("admissionsClassId") int admissionsClassId,
                                            @Field("url") String url,
                                            @Field("city") String city,
                                            @Field("address") String address,
                                            @Field("locLng") double locLng,
                                            @Field("locLat") double locLat,
                                            @Field("coverImg") String coverImg,
                                            @Field("phone") String phone,
                                            @Field("title") String title,
                                            @Field("content") String content,
                                            @Field("classType") int classType);

    /**
     * Paging takes pageSize first, then pageNumber.
     */
    @POST("api/user/getMyCollectInfoList.json")
    @FormUrlEncoded
    Flowable<CollectInfoDto> getMyCollectInfoList(@Header("sessionId") String sessionId, @Field("pageSize")int pageSize, @Field("pageNumber")int pageNumber);
}
