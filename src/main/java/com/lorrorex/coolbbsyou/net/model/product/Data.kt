/*
 * Holds one product record decoded from JSON by Moshi, keeping counters, ratings, prices, text and
 * nested lists as typed properties. Moshi's code-generated adapter reads each key named in a @Json
 * annotation into the matching property. This means the Kotlin name can differ from the key:
 * snake_case keys become camelCase, while camelCase keys such as configRows pass unchanged. Nested
 * values (config rows, recent follows, recommend content and rows, tabs, userAction) go through
 * the adapters of their own types. The list held in couponList is read as Moshi's generic maps,
 * lists, strings, doubles and booleans.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so the generated adapter uses the default when a key is absent. An
 * explicit JSON null for any of these non-null properties makes decoding throw rather than fall
 * back to the default. Types must also match the JSON exactly: rating_average_score_1 and _2 are
 * read as Int while _3 through _10 are read as String. Counts and times are Int, so a fractional
 * number there fails decoding. Only the three overall averages are read as Double. Being a data
 * class, equals and hashCode compare all of these properties, and copy lets callers change single
 * fields while keeping the rest.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "alias_title") val aliasTitle: String = "",
    @Json(name = "allow_rating") val allowRating: Int = 0,
    @Json(name = "brand_id") val brandId: Int = 0,
    @Json(name = "buy_count") val buyCount: Int = 0,

    @Json(name = "category_id") val categoryId: Int = 0,
    @Json(name = "config_num") val configNum: Int = 0,
    @Json(name = "configRows") val configRows: List<ConfigRow> = listOf(),
    @Json(name = "coupon_list") val couponList: List<Any> = listOf(),
    @Json(name = "coverArr") val coverArr: List<String> = listOf(),
    @Json(name = "create_time") val createTime: Int = 0,

    @Json(name = "create_uid") val createUid: Int = 0,
    @Json(name = "description") val description: String = "",
    @Json(name = "device_info") val deviceInfo: String = "",
    @Json(name = "device_owner_status") val deviceOwnerStatus: Int = 0,
    @Json(name = "disallow_headline") val disallowHeadline: Int = 0,
    @Json(name = "entityId") val entityId: Int = 0,

    @Json(name = "entityType") val entityType: String = "",
    @Json(name = "feed_answer_num") val feedAnswerNum: Int = 0,
    @Json(name = "feed_article_num") val feedArticleNum: Int = 0,
    @Json(name = "feed_comment_num") val feedCommentNum: Int = 0,
    @Json(name = "feed_comment_num_txt") val feedCommentNumTxt: String = "",
    @Json(name = "feed_review_num") val feedReviewNum: Int = 0,
    @Json(name = "feed_trade_num") val feedTradeNum: Int = 0,
    @Json(name = "feed_video_num") val feedVideoNum: Int = 0,
    @Json(name = "follow_num") val followNum: Int = 0,
    @Json(name = "follow_num_txt") val followNumTxt: String = "",

    @Json(name = "get_coupon_title") val getCouponTitle: String = "",
    @Json(name = "hot_num") val hotNum: Int = 0,
    @Json(name = "hot_num_txt") val hotNumTxt: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "index_title") val indexTitle: String = "",
    @Json(name = "is_owner") val isOwner: Int = 0,
    @Json(name = "is_recommend") val isRecommend: Int = 0,
    @Json(name = "last_update") val lastUpdate: Int = 0,

    @Json(name = "link_tag") val linkTag: String = "",
    @Json(name = "logo") val logo: String = "",
    @Json(name = "owner_buy_count") val ownerBuyCount: Int = 0,
    @Json(name = "owner_rating_total_num") val ownerRatingTotalNum: Int = 0,
    @Json(name = "owner_star_1_count") val ownerStar1Count: Int = 0,
    @Json(name = "owner_star_2_count") val ownerStar2Count: Int = 0,

    @Json(name = "owner_star_3_count") val ownerStar3Count: Int = 0,
    @Json(name = "owner_star_4_count") val ownerStar4Count: Int = 0,
    @Json(name = "owner_star_5_count") val ownerStar5Count: Int = 0,
    @Json(name = "owner_star_average_score") val ownerStarAverageScore: Double = 0.0,
    @Json(name = "owner_star_total_count") val ownerStarTotalCount: Int = 0,
    @Json(name = "price_currency") val priceCurrency: String = "",
    @Json(name = "price_max") val priceMax: Int = 0,
    @Json(name = "price_min") val priceMin: Int = 0,

    @Json(name = "rank_status") val rankStatus: Int = 0,
    @Json(name = "rating_average_score") val ratingAverageScore: Double = 0.0,
    @Json(name = "rating_average_score_1") val ratingAverageScore1: Int = 0,
    @Json(name = "rating_average_score_10") val ratingAverageScore10: String = "",
    @Json(name = "rating_average_score_2") val ratingAverageScore2: Int = 0,
    @Json(name = "rating_average_score_3") val ratingAverageScore3: String = "",

    @Json(name = "rating_average_score_4") val ratingAverageScore4: String = "",
    @Json(name = "rating_average_score_5") val ratingAverageScore5: String = "",
    @Json(name = "rating_average_score_6") val ratingAverageScore6: String = "",
    @Json(name = "rating_average_score_7") val ratingAverageScore7: String = "",
    @Json(name = "rating_average_score_8") val ratingAverageScore8: String = "",
    @Json(name = "rating_average_score_9") val ratingAverageScore9: String = "",
    @Json(name = "rating_total_num") val ratingTotalNum: Int = 0,


    @Json(name = "recent_30_days_star_average_score") val recent30DaysStarAverageScore: String = "",
    @Json(name = "recent_30_days_star_total_count") val recent30DaysStarTotalCount: Int = 0,
    @Json(name = "recent_7_days_star_average_score") val recent7DaysStarAverageScore: String = "",
    @Json(name = "recent_7_days_star_total_count") val recent7DaysStarTotalCount: Int = 0,
    @Json(name = "recent_follow_list") val recentFollowList: List<RecentFollow> = listOf(),

    @Json(name = "recent_num_star_average_score") val recentNumStarAverageScore: String = "",
    @Json(name = "recent_num_star_total_count") val recentNumStarTotalCount: Int = 0,
    @Json(name = "recommend_content") val recommendContent: List<RecommendContent> = listOf(),
    @Json(name = "recommend_image_num") val recommendImageNum: Int = 0,
    @Json(name = "recommendRows") val recommendRows: List<RecommendRow> = listOf(),
    @Json(name = "recommend_video_num") val recommendVideoNum: Int = 0,

    @Json(name = "release_status") val releaseStatus: Int = 0,
    @Json(name = "release_time") val releaseTime: String = "",
    @Json(name = "selectedTab") val selectedTab: String = "",
    @Json(name = "sell_url") val sellUrl: String = "",
    @Json(name = "series_id") val seriesId: Int = 0,
    @Json(name = "share_num") val shareNum: Int = 0,

    @Json(name = "short_title") val shortTitle: String = "",
    @Json(name = "star_1_count") val star1Count: Int = 0,
    @Json(name = "star_2_count") val star2Count: Int = 0,
    @Json(name = "star_3_count") val star3Count: Int = 0,
    @Json(name = "star_4_count") val star4Count: Int = 0,
    @Json(name = "star_5_count") val star5Count: Int = 0,

    @Json(name = "star_average_score") val starAverageScore: Double = 0.0,
    @Json(name = "star_total_count") val starTotalCount: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "tabList") val tabList: List<Tab> = listOf(),
    @Json(name = "tagArr") val tagArr: List<String> = listOf(),
    @Json(name = "title") val title: String = "",

    @Json(name = "top_content") val topContent: String = "",
    @Json(name = "top_ids") val topIds: List<String> = listOf(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "update_time") val updateTime: Int = 0,
    @Json(name = "update_uid") val updateUid: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "userAction") val userAction: UserAction = UserAction(),
    @Json(name = "vote_bury_num") val voteBuryNum: Int = 0,
    @Json(name = "vote_dig_num") val voteDigNum: Int = 0,
    @Json(name = "vote_dig_percentage") val voteDigPercentage: Int = 0,
    @Json(name = "wish_count") val wishCount: Int = 0
)
