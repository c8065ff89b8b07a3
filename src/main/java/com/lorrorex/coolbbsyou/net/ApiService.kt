/*
 * Declares each server call as a suspend function that Retrofit implements with the client from
 * ApiClient.create. A non-2xx answer throws HttpException and an answer reporting failure throws
 * ApiException from StatusConverterFactory, so a call returns its model only on success. Paged
 * calls here match PageSource, whose keys start at 1 and advance by one until a page comes back
 * empty.
 */
package com.lorrorex.coolbbsyou.net

import com.lorrorex.coolbbsyou.net.model.createFeed.CreateFeedModel
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.net.model.feedList.FeedListModel
import com.lorrorex.coolbbsyou.net.model.follow.FollowModel
import com.lorrorex.coolbbsyou.net.model.index.IndexModel
import com.lorrorex.coolbbsyou.net.model.like.LikeModel
import com.lorrorex.coolbbsyou.net.model.login.LoginModel
import com.lorrorex.coolbbsyou.net.model.loginInfo.LoginInfoModel
import com.lorrorex.coolbbsyou.net.model.nofitication.NotificationModel
import com.lorrorex.coolbbsyou.net.model.profile.ProfileModel
import com.lorrorex.coolbbsyou.net.model.reply.ReplyModel
import com.lorrorex.coolbbsyou.net.model.search.SearchModel
import com.lorrorex.coolbbsyou.net.model.space.SpaceModel
import com.lorrorex.coolbbsyou.net.model.suggest.SuggestSearchModel
import com.lorrorex.coolbbsyou.net.model.today.TodayCoolModel
import com.lorrorex.coolbbsyou.net.model.topic.TopicModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The community's web API, one call for each request the app makes. Paged calls take a 1-based page.
 */
interface ApiService {

    /** The sign-in page: its answer carries the requestHash that sign-in must send back. */
    @GET("auth/login")
    suspend fun getLoginPage(): LoginModel

    /**
     * Posts the sign-in form; requestHash must be the one getLoginPage returned, and any cookie
     * the answer sets is kept by DatabaseCookieJar and sent on later calls to the same host.
     */
    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(
        @Field("requestHash") requestHash: String,
        @Field("login") account: String,
        @Field("password") password: String,
        @Field("captcha") captcha: String,
    ): LoginModel

    /** Who the session cookie belongs to; status 0 with an empty uid when signed out. */
    @GET("account/info")
    suspend fun getLoginInfo(): LoginInfoModel

    @GET("feed/index")
    suspend fun getIndex(@Query("page") page: Int): IndexModel

    @GET("feed/today")
    suspend fun getToday(@Query("page") page: Int): TodayCoolModel

    @GET("feed/detail")
    suspend fun getDetail(@Query("id") id: Int): DetailModel

    /**
     * Replies of the feed [id]; page counts from 1, as for every paged call here.
     */
    @GET("feed/replies")
    suspend fun getReplies(@Query("id") id: Int, @Query("page") page: Int): ReplyModel

    /** The sub-replies of the reply [id]. */
    @GET("feed/replyDetail")
    suspend fun getReplyDetail(@Query("id") id: Int, @Query("page") page: Int): ReplyModel

    /**
     * Form-encoded, so the id goes in the request body; like and unlike share LikeModel as their
     * answer.
     */
    @FormUrlEncoded
    @POST("feed/like")
    suspend fun like(@Field("id") id: Int): LikeModel

    @FormUrlEncoded
    @POST("feed/unlike")
    suspend fun unlike(@Field("id") id: Int): LikeModel

    /**
     * The message travels form-encoded in the body, so Retrofit escapes any characters the form
     * format reserves.
     */
    @FormUrlEncoded
    @POST("feed/create")
    suspend fun createFeed(@Field("message") message: String): CreateFeedModel

    /**
     * Retrofit URL-encodes keyword, so spaces or Chinese text reach the server as one query value.
     */
    @GET("search")
    suspend fun search(@Query("keyword") keyword: String, @Query("page") page: Int): SearchModel

    @GET("search/suggest")
    suspend fun suggest(@Query("keyword") keyword: String): SuggestSearchModel

    @GET("notification/list")
    suspend fun getNotifications(@Query("page") page: Int): NotificationModel

    @GET("user/profile")
    suspend fun getProfile(@Query("uid") uid: Int): ProfileModel

    @GET("user/space")
    suspend fun getSpace(@Query("uid") uid: Int): SpaceModel

    /**
     * Items come back as index.Data through the feedList alias, the same shape getTopicFeeds
     * returns.
     */
    @GET("user/feeds")
    suspend fun getUserFeeds(@Query("uid") uid: Int, @Query("page") page: Int): FeedListModel

    /**
     * Follow and unfollow share FollowModel; each sends uid as a form field.
     */
    @FormUrlEncoded
    @POST("user/follow")
    suspend fun follow(@Field("uid") uid: Int): FollowModel

    @FormUrlEncoded
    @POST("user/unfollow")
    suspend fun unfollow(@Field("uid") uid: Int): FollowModel

    /** A topic by its title. */
    @GET("topic/detail")
    suspend fun getTopic(@Query("tag") tag: String): TopicModel

    /** The feeds of a topic's tab; [type] is the tab's pageName. */
    @GET("topic/feeds")
    suspend fun getTopicFeeds(
        @Query("tag") tag: String,
        @Query("type") type: String,
        @Query("page") page: Int,
    ): FeedListModel
}
