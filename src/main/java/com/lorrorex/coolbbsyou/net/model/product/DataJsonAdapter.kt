/*
 * Converts between JSON objects and Data values through Moshi. fromJson walks an object key by key
 * and matches each key against a fixed name table. It decodes each value with a delegate adapter
 * chosen by the property's type and records in four bitmasks which of the 101 properties arrived.
 * When the object closes, the masks decide how Data is built: directly through its primary
 * constructor when every property arrived, otherwise through a defaults constructor found by
 * reflection and cached in a field. toJson does the reverse, writing every property under the same
 * keys in table order, so the name table, the when branches, the mask bits and the constructor
 * argument order must stay in step.
 */
package com.lorrorex.coolbbsyou.net.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct property type, built once from the Moshi instance passed
 * in. Apart from the cached constructor, an instance carries no state between calls, because
 * fromJson keeps all of its parsing state in local variables.
 */
class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * A key's position in this table is the index selectName returns and the when branch that
   * handles it. Index i also owns bit i % 32 of mask i / 32; for example, "price_currency" at
   * position 45 maps to mask1 bit 13. Matching is by exact spelling, and inserting a name anywhere
   * but the end renumbers every later branch and mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alias_title", "allow_rating",
      "brand_id", "buy_count", "category_id", "config_num", "configRows", "coupon_list", "coverArr",
      "create_time", "create_uid", "description", "device_info", "device_owner_status",
      "disallow_headline", "entityId", "entityType", "feed_answer_num", "feed_article_num",
      "feed_comment_num", "feed_comment_num_txt", "feed_review_num", "feed_trade_num",
      "feed_video_num", "follow_num", "follow_num_txt", "get_coupon_title", "hot_num",
      "hot_num_txt", "id", "index_title", "is_owner", "is_recommend", "last_update", "link_tag",
      "logo", "owner_buy_count", "owner_rating_total_num", "owner_star_1_count",
      "owner_star_2_count", "owner_star_3_count", "owner_star_4_count", "owner_star_5_count",
      "owner_star_average_score", "owner_star_total_count", "price_currency", "price_max",
      "price_min", "rank_status", "rating_average_score", "rating_average_score_1",
      "rating_average_score_10", "rating_average_score_2", "rating_average_score_3",
      "rating_average_score_4", "rating_average_score_5", "rating_average_score_6",
      "rating_average_score_7", "rating_average_score_8", "rating_average_score_9",
      "rating_total_num", "recent_30_days_star_average_score",
      "recent_30_days_star_total_count", "recent_7_days_star_average_score",
      "recent_7_days_star_total_count", "recent_follow_list", "recent_num_star_average_score",
      "recent_num_star_total_count", "recommend_content", "recommend_image_num", "recommendRows",
      "recommend_video_num", "release_status", "release_time", "selectedTab", "sell_url",
      "series_id", "share_num", "short_title", "star_1_count", "star_2_count", "star_3_count",
      "star_4_count", "star_5_count", "star_average_score", "star_total_count", "status",
      "tabList", "tagArr", "title", "top_content", "top_ids", "type", "update_time",
      "update_uid", "url", "userAction", "vote_bury_num", "vote_dig_num", "vote_dig_percentage",
      "wish_count")

  /**
   * Shared by every String property, not only aliasTitle. The trailing name passed to
   * moshi.adapter serves diagnostics and does not limit which properties use the delegate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "aliasTitle")

  /**
   * Requested for the primitive int type and shared by every Int property. Its results are boxed
   * into the Int? locals that fromJson fills and later hands to either constructor.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "allowRating")

  /**
   * Keyed by the parameterized type List<ConfigRow>, so Moshi supplies a list adapter whose
   * elements are decoded by whatever adapter it holds for ConfigRow; configRows is the only
   * property using it.
   */
  private val listOfConfigRowAdapter: JsonAdapter<List<ConfigRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfigRow::class.java),
      emptySet(), "configRows")

  /**
   * coupon_list elements are typed Any, so Moshi's fallback object adapter decides their runtime
   * shapes: JSON objects become maps, arrays become lists, and numbers come back as Double.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "couponList")

  /**
   * One List<String> delegate serves three properties, coverArr, tagArr and topIds, each reading a
   * JSON array of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "coverArr")

  /**
   * Only three properties use this Double delegate: owner_star_average_score, rating_average_score
   * and star_average_score. The other score keys decode as Int (rating_average_score_1 and _2) or
   * as String.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "ownerStarAverageScore")

  /**
   * Each of the four nested-list delegates below serves exactly one property: recentFollowList,
   * recommendContent, recommendRows and tabList respectively.
   */
  private val listOfRecentFollowAdapter: JsonAdapter<List<RecentFollow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecentFollow::class.java),
      emptySet(), "recentFollowList")

  private val listOfRecommendContentAdapter: JsonAdapter<List<RecommendContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendContent::class.java),
      emptySet(), "recommendContent")

  private val listOfRecommendRowAdapter: JsonAdapter<List<RecommendRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendRow::class.java),
      emptySet(), "recommendRows")

  /**
   * Decodes the tabList array. The selectedTab string is read separately by the String delegate,
   * and nothing here relates the two.
   */
  private val listOfTabAdapter: JsonAdapter<List<Tab>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(),
      "tabList")

  /**
   * userAction is the only property decoded as a single nested object rather than as a scalar or a
   * list.
   */
  private val userActionAdapter: JsonAdapter<UserAction> = moshi.adapter(UserAction::class.java,
      emptySet(), "userAction")

  /**
   * Caches the defaults constructor after its first reflective lookup so later partial objects
   * skip the lookup. Volatile makes a reference written by one thread visible to the others. Two
   * threads racing on their first partial object may each do the lookup, and each stores an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null

  /**
   * A capacity of 26 is the exact length of "GeneratedJsonAdapter(Data)", so the builder never has
   * to grow.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')')
    }

  /**
   * Expects the reader to be positioned at a JSON object. A key present with a null value reaches
   * the elvis and throws at once, so a bit is only cleared after a non-null value is stored. A
   * repeated key overwrites the earlier value, and clearing its bit a second time changes nothing.
   * Keys that never appear leave their locals at the placeholders below.
   */
  override fun fromJson(reader: JsonReader): Data {
    // Reference locals start at null and numeric ones at 0 or 0.0. These placeholders reach the
    // defaults constructor for any key that never appeared, where the still-set mask bit makes the
    // constructor ignore them. Numeric slots need a non-null placeholder because reflection cannot
    // unbox null into an int or double parameter.
    var aliasTitle: String? = null
    var allowRating: Int? = 0
    var brandId: Int? = 0
    var buyCount: Int? = 0
    var categoryId: Int? = 0
    var configNum: Int? = 0
    var configRows: List<ConfigRow>? = null
    var couponList: List<Any>? = null
    var coverArr: List<String>? = null
    var createTime: Int? = 0
    var createUid: Int? = 0
    var description: String? = null
    var deviceInfo: String? = null
    var deviceOwnerStatus: Int? = 0
    var disallowHeadline: Int? = 0
    var entityId: Int? = 0
    var entityType: String? = null
    var feedAnswerNum: Int? = 0
    var feedArticleNum: Int? = 0
    var feedCommentNum: Int? = 0
    var feedCommentNumTxt: String? = null
    var feedReviewNum: Int? = 0
    var feedTradeNum: Int? = 0
    var feedVideoNum: Int? = 0
    var followNum: Int? = 0
    var followNumTxt: String? = null
    var getCouponTitle: String? = null
    var hotNum: Int? = 0
    var hotNumTxt: String? = null
    var id: Int? = 0
    var indexTitle: String? = null
    var isOwner: Int? = 0
    var isRecommend: Int? = 0
    var lastUpdate: Int? = 0
    var linkTag: String? = null
    var logo: String? = null
    var ownerBuyCount: Int? = 0
    var ownerRatingTotalNum: Int? = 0
    var ownerStar1Count: Int? = 0
    var ownerStar2Count: Int? = 0
    var ownerStar3Count: Int? = 0
    var ownerStar4Count: Int? = 0
    var ownerStar5Count: Int? = 0
    var ownerStarAverageScore: Double? = 0.0
    var ownerStarTotalCount: Int? = 0
    var priceCurrency: String? = null
    var priceMax: Int? = 0
    var priceMin: Int? = 0
    var rankStatus: Int? = 0
    var ratingAverageScore: Double? = 0.0
    // The numbered rating_average_score variants differ in type: _1 and _2 are Int, while _3
    // through _10 are String. The reflective constructor lookup lists the same slot types in the
    // same positions.
    var ratingAverageScore1: Int? = 0
    var ratingAverageScore10: String? = null
    var ratingAverageScore2: Int? = 0
    var ratingAverageScore3: String? = null
    var ratingAverageScore4: String? = null
    var ratingAverageScore5: String? = null
    var ratingAverageScore6: String? = null
    var ratingAverageScore7: String? = null
    var ratingAverageScore8: String? = null
    var ratingAverageScore9: String? = null
    var ratingTotalNum: Int? = 0
    var recent30DaysStarAverageScore: String? = null
    var recent30DaysStarTotalCount: Int? = 0
    var recent7DaysStarAverageScore: String? = null
    var recent7DaysStarTotalCount: Int? = 0
    var recentFollowList: List<RecentFollow>? = null
    var recentNumStarAverageScore: String? = null
    var recentNumStarTotalCount: Int? = 0
    var recommendContent: List<RecommendContent>? = null
    var recommendImageNum: Int? = 0
    var recommendRows: List<RecommendRow>? = null
    var recommendVideoNum: Int? = 0
    var releaseStatus: Int? = 0
    var releaseTime: String? = null
    var selectedTab: String? = null
    var sellUrl: String? = null
    var seriesId: Int? = 0
    var shareNum: Int? = 0
    var shortTitle: String? = null
    var star1Count: Int? = 0
    var star2Count: Int? = 0
    var star3Count: Int? = 0
    var star4Count: Int? = 0
    var star5Count: Int? = 0
    var starAverageScore: Double? = 0.0
    var starTotalCount: Int? = 0
    var status: Int? = 0
    var tabList: List<Tab>? = null
    var tagArr: List<String>? = null
    var title: String? = null
    var topContent: String? = null
    var topIds: List<String>? = null
    var type: Int? = 0
    var updateTime: Int? = 0
    var updateUid: Int? = 0
    var url: String? = null
    // Like the list locals, this stays null unless key 96 appears, and in that case bit 0 of mask3
    // also stays set.
    var userAction: UserAction? = null
    var voteBuryNum: Int? = 0
    var voteDigNum: Int? = 0
    var voteDigPercentage: Int? = 0
    var wishCount: Int? = 0
    // One bit per property; a bit still set means the constructor uses that property's default.
    var mask0 = -1
    // mask1 carries indexes 32 to 63, mask2 indexes 64 to 95, and mask3 indexes 96 to 100. Only
    // mask3's low five bits are ever cleared; its upper 27 bits stay set throughout.
    var mask1 = -1
    var mask2 = -1
    var mask3 = -1

    // Consumes the opening brace. If the next token is not an object start, the reader throws
    // before any property is read or any mask changes.
    reader.beginObject()
    // Runs until the closing brace is the next token. Delegates consume each nested value whole,
    // so the loop only sees this object's own keys.
    while (reader.hasNext()) {
      // selectName compares the next key with the options table; on a match it consumes the key
      // and returns the key's position. With no match it returns -1 and leaves the key unread for
      // the -1 branch.
      when (reader.selectName(options)) {
        0 -> {
          // Every branch follows the same order: decode with the delegate for the property's type,
          // throw an exception naming both the Kotlin property and the JSON key if the result is
          // null, and only then clear the bit.
          aliasTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("aliasTitle", "alias_title", reader)
          // 0xfffffffe is all ones except bit 0, so the and clears exactly index 0's bit. Branch n
          // uses a constant with only bit n % 32 zero, applied to mask n / 32.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          allowRating = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("allowRating", "allow_rating", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          brandId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("brandId", "brand_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          buyCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("buyCount", "buy_count", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          categoryId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryId", "category_id", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          configNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("configNum", "config_num", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // An empty JSON array still counts as present and clears the bit, so the constructor
          // receives the empty list rather than its own default.
          configRows = listOfConfigRowAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("configRows", "configRows", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          couponList = listOfAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("couponList", "coupon_list", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // The JSON key is the camelCase "coverArr", unlike most keys. A snake_case "cover_arr"
          // would fall to the -1 branch and be skipped, leaving the default in place.
          coverArr = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("coverArr", "coverArr", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          createTime = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("createTime", "create_time", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          createUid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("createUid", "create_uid", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          deviceInfo = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceInfo", "device_info", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          deviceOwnerStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceOwnerStatus", "device_owner_status", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          disallowHeadline = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("disallowHeadline", "disallow_headline", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          entityId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityId", "entityId", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          entityType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entityType", "entityType", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          feedAnswerNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedAnswerNum", "feed_answer_num", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          feedArticleNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedArticleNum", "feed_article_num", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          feedCommentNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedCommentNum", "feed_comment_num", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          // The _txt keys are read as independent strings; nothing here ties feed_comment_num_txt
          // to the numeric feed_comment_num.
          feedCommentNumTxt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedCommentNumTxt", "feed_comment_num_txt", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          feedReviewNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedReviewNum", "feed_review_num", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          feedTradeNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedTradeNum", "feed_trade_num", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          feedVideoNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedVideoNum", "feed_video_num", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          followNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("followNum", "follow_num", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          followNumTxt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("followNumTxt", "follow_num_txt", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          getCouponTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("getCouponTitle", "get_coupon_title", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          hotNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hotNum", "hot_num", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          hotNumTxt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hotNumTxt", "hot_num_txt", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          // Trace for index 29: 29 / 32 = 0 selects mask0, and 29 % 32 = 29 gives 1 shl 29 =
          // 0x20000000. Its complement, 0xdfffffff, is the constant used here.
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          indexTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("indexTitle", "index_title", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          isOwner = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isOwner", "is_owner", reader)
          // Bit 31 is the sign bit, and 0x7fffffff clears it. Once bits 0 through 31 are all
          // cleared, mask0 reads exactly 0, which the fast-path test expects.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          isRecommend = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isRecommend", "is_recommend", reader)
          // Index 32 wraps to mask1 bit 0, so it uses the same constant that index 0 used on
          // mask0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          lastUpdate = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastUpdate", "last_update", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          linkTag = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("linkTag", "link_tag", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          logo = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("logo", "logo", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          ownerBuyCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerBuyCount", "owner_buy_count", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          ownerRatingTotalNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerRatingTotalNum", "owner_rating_total_num", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          ownerStar1Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerStar1Count", "owner_star_1_count", reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          ownerStar2Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerStar2Count", "owner_star_2_count", reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          ownerStar3Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerStar3Count", "owner_star_3_count", reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          ownerStar4Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerStar4Count", "owner_star_4_count", reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          ownerStar5Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerStar5Count", "owner_star_5_count", reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          // Read through the Double delegate into a Double? local, which matches the primitive
          // double slot at position 43 of the reflective constructor.
          ownerStarAverageScore = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerStarAverageScore", "owner_star_average_score", reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          ownerStarTotalCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownerStarTotalCount", "owner_star_total_count", reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          priceCurrency = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priceCurrency", "price_currency", reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          priceMax = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priceMax", "price_max", reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          priceMin = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priceMin", "price_min", reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          rankStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rankStatus", "rank_status", reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          ratingAverageScore = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore", "rating_average_score", reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          ratingAverageScore1 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore1", "rating_average_score_1", reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          // rating_average_score_10 sits at index 51, before _2, because the table lists the
          // numbered keys in string order (1, 10, 2, 3, and so on). The when branches and bits
          // follow that same order.
          ratingAverageScore10 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore10", "rating_average_score_10", reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          ratingAverageScore2 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore2", "rating_average_score_2", reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          ratingAverageScore3 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore3", "rating_average_score_3", reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          ratingAverageScore4 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore4", "rating_average_score_4", reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          ratingAverageScore5 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore5", "rating_average_score_5", reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          ratingAverageScore6 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore6", "rating_average_score_6", reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          ratingAverageScore7 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore7", "rating_average_score_7", reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          ratingAverageScore8 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore8", "rating_average_score_8", reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          ratingAverageScore9 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingAverageScore9", "rating_average_score_9", reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          ratingTotalNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ratingTotalNum", "rating_total_num", reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          recent30DaysStarAverageScore = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recent30DaysStarAverageScore",
              "recent_30_days_star_average_score", reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          recent30DaysStarTotalCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recent30DaysStarTotalCount",
              "recent_30_days_star_total_count", reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          recent7DaysStarAverageScore = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recent7DaysStarAverageScore",
              "recent_7_days_star_average_score", reader)
          mask1 = mask1 and 0x7fffffff.toInt()
        }
        64 -> {
          // Index 64 starts mask2 at bit 0. Everything from here to index 95 clears bits of mask2.
          recent7DaysStarTotalCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recent7DaysStarTotalCount",
              "recent_7_days_star_total_count", reader)
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          recentFollowList = listOfRecentFollowAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recentFollowList", "recent_follow_list", reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          recentNumStarAverageScore = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recentNumStarAverageScore",
              "recent_num_star_average_score", reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          recentNumStarTotalCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recentNumStarTotalCount",
              "recent_num_star_total_count", reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          recommendContent = listOfRecommendContentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recommendContent", "recommend_content", reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          recommendImageNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recommendImageNum", "recommend_image_num", reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          recommendRows = listOfRecommendRowAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recommendRows", "recommendRows", reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        71 -> {
          recommendVideoNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recommendVideoNum", "recommend_video_num", reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        72 -> {
          releaseStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("releaseStatus", "release_status", reader)
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        73 -> {
          releaseTime = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("releaseTime", "release_time", reader)
          mask2 = mask2 and 0xfffffdff.toInt()
        }
        74 -> {
          // selectedTab is decoded as a plain string under its camelCase key; no check ties it to
          // the entries of tabList.
          selectedTab = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("selectedTab", "selectedTab", reader)
          mask2 = mask2 and 0xfffffbff.toInt()
        }
        75 -> {
          sellUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sellUrl", "sell_url", reader)
          mask2 = mask2 and 0xfffff7ff.toInt()
        }
        76 -> {
          seriesId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("seriesId", "series_id", reader)
          mask2 = mask2 and 0xffffefff.toInt()
        }
        77 -> {
          shareNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shareNum", "share_num", reader)
          mask2 = mask2 and 0xffffdfff.toInt()
        }
        78 -> {
          shortTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shortTitle", "short_title", reader)
          mask2 = mask2 and 0xffffbfff.toInt()
        }
        79 -> {
          star1Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("star1Count", "star_1_count", reader)
          mask2 = mask2 and 0xffff7fff.toInt()
        }
        80 -> {
          star2Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("star2Count", "star_2_count", reader)
          mask2 = mask2 and 0xfffeffff.toInt()
        }
        81 -> {
          star3Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("star3Count", "star_3_count", reader)
          mask2 = mask2 and 0xfffdffff.toInt()
        }
        82 -> {
          star4Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("star4Count", "star_4_count", reader)
          mask2 = mask2 and 0xfffbffff.toInt()
        }
        83 -> {
          star5Count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("star5Count", "star_5_count", reader)
          mask2 = mask2 and 0xfff7ffff.toInt()
        }
        84 -> {
          starAverageScore = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("starAverageScore", "star_average_score", reader)
          mask2 = mask2 and 0xffefffff.toInt()
        }
        85 -> {
          starTotalCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("starTotalCount", "star_total_count", reader)
          mask2 = mask2 and 0xffdfffff.toInt()
        }
        86 -> {
          status = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          mask2 = mask2 and 0xffbfffff.toInt()
        }
        87 -> {
          tabList = listOfTabAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tabList", "tabList", reader)
          mask2 = mask2 and 0xff7fffff.toInt()
        }
        88 -> {
          // tagArr goes through the same List<String> delegate as coverArr and topIds, so its
          // elements are read by the String delegate.
          tagArr = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tagArr", "tagArr", reader)
          mask2 = mask2 and 0xfeffffff.toInt()
        }
        89 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
          mask2 = mask2 and 0xfdffffff.toInt()
        }
        90 -> {
          topContent = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("topContent", "top_content", reader)
          mask2 = mask2 and 0xfbffffff.toInt()
        }
        91 -> {
          topIds = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("topIds", "top_ids", reader)
          mask2 = mask2 and 0xf7ffffff.toInt()
        }
        92 -> {
          type = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          mask2 = mask2 and 0xefffffff.toInt()
        }
        93 -> {
          updateTime = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateTime", "update_time", reader)
          mask2 = mask2 and 0xdfffffff.toInt()
        }
        94 -> {
          updateUid = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateUid", "update_uid", reader)
          mask2 = mask2 and 0xbfffffff.toInt()
        }
        95 -> {
          url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("url", "url", reader)
          mask2 = mask2 and 0x7fffffff.toInt()
        }
        96 -> {
          // Index 96 starts mask3. Bits 0 to 4 of mask3 are the only bits of that mask this
          // adapter ever clears.
          userAction = userActionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userAction", "userAction", reader)
          mask3 = mask3 and 0xfffffffe.toInt()
        }
        97 -> {
          voteBuryNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("voteBuryNum", "vote_bury_num", reader)
          mask3 = mask3 and 0xfffffffd.toInt()
        }
        98 -> {
          voteDigNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("voteDigNum", "vote_dig_num", reader)
          mask3 = mask3 and 0xfffffffb.toInt()
        }
        99 -> {
          voteDigPercentage = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("voteDigPercentage", "vote_dig_percentage", reader)
          mask3 = mask3 and 0xfffffff7.toInt()
        }
        100 -> {
          // Index 100 clears bit 4 of mask3, the highest bit any key touches. With every key read,
          // mask3 reaches 0xffffffe0 and no lower.
          wishCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("wishCount", "wish_count", reader)
          mask3 = mask3 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value after an unknown key is skipped whole, including any nested object or array,
          // so extra keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; only after this are the masks final. A truncated document throws
    // here or earlier, before any Data is built.
    reader.endObject()
    // All 101 bits cleared means every key arrived with a value. mask0, mask1 and mask2 then read
    // 0, and mask3 has bits 0 to 4 cleared, leaving 0xffffffe0. A single missing key leaves a bit
    // set and sends construction down the reflective path.
    if (mask0 == 0 && mask1 == 0 && mask2 == 0 && mask3 == 0xffffffe0.toInt()) {
      // Fast path with no reflection. Each !! holds because a cleared bit proves its branch
      // assigned a non-null value.
      return Data(
        aliasTitle = aliasTitle!!,
        allowRating = allowRating!!,
        brandId = brandId!!,
        buyCount = buyCount!!,
        categoryId = categoryId!!,
        configNum = configNum!!,
        configRows = configRows!!,
        couponList = couponList!!,
        coverArr = coverArr!!,
        createTime = createTime!!,
        createUid = createUid!!,
        description = description!!,
        deviceInfo = deviceInfo!!,
        deviceOwnerStatus = deviceOwnerStatus!!,
        disallowHeadline = disallowHeadline!!,
        entityId = entityId!!,
        entityType = entityType!!,
        feedAnswerNum = feedAnswerNum!!,
        feedArticleNum = feedArticleNum!!,
        feedCommentNum = feedCommentNum!!,
        feedCommentNumTxt = feedCommentNumTxt!!,
        feedReviewNum = feedReviewNum!!,
        feedTradeNum = feedTradeNum!!,
        feedVideoNum = feedVideoNum!!,
        followNum = followNum!!,
        followNumTxt = followNumTxt!!,
        getCouponTitle = getCouponTitle!!,
        hotNum = hotNum!!,
        hotNumTxt = hotNumTxt!!,
        id = id!!,
        indexTitle = indexTitle!!,
        isOwner = isOwner!!,
        isRecommend = isRecommend!!,
        lastUpdate = lastUpdate!!,
        linkTag = linkTag!!,
        logo = logo!!,
        ownerBuyCount = ownerBuyCount!!,
        ownerRatingTotalNum = ownerRatingTotalNum!!,
        ownerStar1Count = ownerStar1Count!!,
        ownerStar2Count = ownerStar2Count!!,
        ownerStar3Count = ownerStar3Count!!,
        ownerStar4Count = ownerStar4Count!!,
        ownerStar5Count = ownerStar5Count!!,
        ownerStarAverageScore = ownerStarAverageScore!!,
        ownerStarTotalCount = ownerStarTotalCount!!,
        priceCurrency = priceCurrency!!,
        priceMax = priceMax!!,
        priceMin = priceMin!!,
        rankStatus = rankStatus!!,
        ratingAverageScore = ratingAverageScore!!,
        ratingAverageScore1 = ratingAverageScore1!!,
        ratingAverageScore10 = ratingAverageScore10!!,
        ratingAverageScore2 = ratingAverageScore2!!,
        ratingAverageScore3 = ratingAverageScore3!!,
        ratingAverageScore4 = ratingAverageScore4!!,
        ratingAverageScore5 = ratingAverageScore5!!,
        ratingAverageScore6 = ratingAverageScore6!!,
        ratingAverageScore7 = ratingAverageScore7!!,
        ratingAverageScore8 = ratingAverageScore8!!,
        ratingAverageScore9 = ratingAverageScore9!!,
        ratingTotalNum = ratingTotalNum!!,
        recent30DaysStarAverageScore = recent30DaysStarAverageScore!!,
        recent30DaysStarTotalCount = recent30DaysStarTotalCount!!,
        recent7DaysStarAverageScore = recent7DaysStarAverageScore!!,
        recent7DaysStarTotalCount = recent7DaysStarTotalCount!!,
        recentFollowList = recentFollowList!!,
        recentNumStarAverageScore = recentNumStarAverageScore!!,
        recentNumStarTotalCount = recentNumStarTotalCount!!,
        recommendContent = recommendContent!!,
        recommendImageNum = recommendImageNum!!,
        recommendRows = recommendRows!!,
        recommendVideoNum = recommendVideoNum!!,
        releaseStatus = releaseStatus!!,
        releaseTime = releaseTime!!,
        selectedTab = selectedTab!!,
        sellUrl = sellUrl!!,
        seriesId = seriesId!!,
        shareNum = shareNum!!,
        shortTitle = shortTitle!!,
        star1Count = star1Count!!,
        star2Count = star2Count!!,
        star3Count = star3Count!!,
        star4Count = star4Count!!,
        star5Count = star5Count!!,
        starAverageScore = starAverageScore!!,
        starTotalCount = starTotalCount!!,
        status = status!!,
        tabList = tabList!!,
        tagArr = tagArr!!,
        title = title!!,
        topContent = topContent!!,
        topIds = topIds!!,
        type = type!!,
        updateTime = updateTime!!,
        updateUid = updateUid!!,
        url = url!!,
        userAction = userAction!!,
        voteBuryNum = voteBuryNum!!,
        voteDigNum = voteDigNum!!,
        voteDigPercentage = voteDigPercentage!!,
        wishCount = wishCount!!
      )
    } else {
      // Looks up Kotlin's synthetic defaults constructor. Its parameters are the 101 property
      // types in the same order as the arguments passed below, with generic lists erased to List.
      // The eight trailing ints are voteBuryNum through wishCount followed by mask0 to mask3, and
      // the DefaultConstructorMarker type comes last. If any type or position disagrees with Data,
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Data> = this.constructorRef ?:
          Data::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          List::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          List::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          List::class.java,
          Int::class.javaPrimitiveType,
          List::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          List::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          UserAction::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }

      // Arguments follow the lookup's order: 101 property values, the four masks, and null for the
      // marker slot. The constructor uses its default for every parameter whose bit is still set.
      // Example: for {"id": 5, "title": "x"}, id clears mask0 bit 29 and title clears mask2 bit
      // 25. That leaves mask0 = 0xdfffffff, mask1 = -1, mask2 = 0xfdffffff and mask3 = -1, so
      // every other parameter takes its default and its 0 or null placeholder is ignored.
      return localConstructor.newInstance(
        aliasTitle, // 0
        allowRating, // 1
        brandId, // 2
        buyCount, // 3
        categoryId, // 4
        configNum, // 5
        configRows, // 6
        couponList, // 7
        coverArr, // 8
        createTime, // 9
        createUid, // 10
        description, // 11
        deviceInfo, // 12
        deviceOwnerStatus, // 13
        disallowHeadline, // 14
        entityId, // 15
        entityType, // 16
        feedAnswerNum, // 17
        feedArticleNum, // 18
        feedCommentNum, // 19
        feedCommentNumTxt, // 20
        feedReviewNum, // 21
        feedTradeNum, // 22
        feedVideoNum, // 23
        followNum, // 24
        followNumTxt, // 25
        getCouponTitle, // 26
        hotNum, // 27
        hotNumTxt, // 28
        id, // 29
        indexTitle, // 30
        isOwner, // 31
        isRecommend, // 32
        lastUpdate, // 33
        linkTag, // 34
        logo, // 35
        ownerBuyCount, // 36
        ownerRatingTotalNum, // 37
        ownerStar1Count, // 38
        ownerStar2Count, // 39
        ownerStar3Count, // 40
        ownerStar4Count, // 41
        ownerStar5Count, // 42
        ownerStarAverageScore, // 43
        ownerStarTotalCount, // 44
        priceCurrency, // 45
        priceMax, // 46
        priceMin, // 47
        rankStatus, // 48
        ratingAverageScore, // 49
        ratingAverageScore1, // 50
        ratingAverageScore10, // 51
        ratingAverageScore2, // 52
        ratingAverageScore3, // 53
        ratingAverageScore4, // 54
        ratingAverageScore5, // 55
        ratingAverageScore6, // 56
        ratingAverageScore7, // 57
        ratingAverageScore8, // 58
        ratingAverageScore9, // 59
        ratingTotalNum, // 60
        recent30DaysStarAverageScore, // 61
        recent30DaysStarTotalCount, // 62
        recent7DaysStarAverageScore, // 63
        recent7DaysStarTotalCount, // 64
        recentFollowList, // 65
        recentNumStarAverageScore, // 66
        recentNumStarTotalCount, // 67
        recommendContent, // 68
        recommendImageNum, // 69
        recommendRows, // 70
        recommendVideoNum, // 71
        releaseStatus, // 72
        releaseTime, // 73
        selectedTab, // 74
        sellUrl, // 75
        seriesId, // 76
        shareNum, // 77
        shortTitle, // 78
        star1Count, // 79
        star2Count, // 80
        star3Count, // 81
        star4Count, // 82
        star5Count, // 83
        starAverageScore, // 84
        starTotalCount, // 85
        status, // 86
        tabList, // 87
        tagArr, // 88
        title, // 89
        topContent, // 90
        topIds, // 91
        type, // 92
        updateTime, // 93
        updateUid, // 94
        url, // 95
        userAction, // 96
        voteBuryNum, // 97
        voteDigNum, // 98
        voteDigPercentage, // 99
        wishCount, // 100
        mask0, // 101
        mask1, // 102
        mask2, // 103
        mask3, // 104
        null // 105
      )
    }
  }

  /**
   * Writes every property in options-table order under the same JSON keys, so the output carries
   * every key fromJson looks for.
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
    // A null Data is rejected here. Nullable values must go through the nullSafe wrapper, which
    // writes JSON null itself instead of calling this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names and values must alternate strictly. Each name call is followed by exactly one value
    // write before the next name, which the paired lines below keep.
    writer.beginObject()
    writer.name("alias_title")
    // Values go through the same delegates fromJson uses, so each property is written in the same
    // type it is read as.
    stringAdapter.toJson(writer, value_.aliasTitle)
    writer.name("allow_rating")
    intAdapter.toJson(writer, value_.allowRating)
    writer.name("brand_id")
    intAdapter.toJson(writer, value_.brandId)
    writer.name("buy_count")
    intAdapter.toJson(writer, value_.buyCount)
    writer.name("category_id")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("config_num")
    intAdapter.toJson(writer, value_.configNum)
    writer.name("configRows")
    listOfConfigRowAdapter.toJson(writer, value_.configRows)
    writer.name("coupon_list")
    // Each coupon_list element is written by the Any delegate, which picks an adapter from the
    // element's runtime class.
    listOfAnyAdapter.toJson(writer, value_.couponList)
    writer.name("coverArr")
    listOfStringAdapter.toJson(writer, value_.coverArr)
    writer.name("create_time")
    intAdapter.toJson(writer, value_.createTime)
    writer.name("create_uid")
    intAdapter.toJson(writer, value_.createUid)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("device_info")
    stringAdapter.toJson(writer, value_.deviceInfo)
    writer.name("device_owner_status")
    intAdapter.toJson(writer, value_.deviceOwnerStatus)
    writer.name("disallow_headline")
    intAdapter.toJson(writer, value_.disallowHeadline)
    writer.name("entityId")
    intAdapter.toJson(writer, value_.entityId)
    writer.name("entityType")
    stringAdapter.toJson(writer, value_.entityType)
    writer.name("feed_answer_num")
    intAdapter.toJson(writer, value_.feedAnswerNum)
    writer.name("feed_article_num")
    intAdapter.toJson(writer, value_.feedArticleNum)
    writer.name("feed_comment_num")
    intAdapter.toJson(writer, value_.feedCommentNum)
    writer.name("feed_comment_num_txt")
    stringAdapter.toJson(writer, value_.feedCommentNumTxt)
    writer.name("feed_review_num")
    intAdapter.toJson(writer, value_.feedReviewNum)
    writer.name("feed_trade_num")
    intAdapter.toJson(writer, value_.feedTradeNum)
    writer.name("feed_video_num")
    intAdapter.toJson(writer, value_.feedVideoNum)
    writer.name("follow_num")
    intAdapter.toJson(writer, value_.followNum)
    writer.name("follow_num_txt")
    stringAdapter.toJson(writer, value_.followNumTxt)
    writer.name("get_coupon_title")
    stringAdapter.toJson(writer, value_.getCouponTitle)
    writer.name("hot_num")
    intAdapter.toJson(writer, value_.hotNum)
    writer.name("hot_num_txt")
    stringAdapter.toJson(writer, value_.hotNumTxt)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("index_title")
    stringAdapter.toJson(writer, value_.indexTitle)
    writer.name("is_owner")
    intAdapter.toJson(writer, value_.isOwner)
    writer.name("is_recommend")
    intAdapter.toJson(writer, value_.isRecommend)
    writer.name("last_update")
    intAdapter.toJson(writer, value_.lastUpdate)
    writer.name("link_tag")
    stringAdapter.toJson(writer, value_.linkTag)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("owner_buy_count")
    intAdapter.toJson(writer, value_.ownerBuyCount)
    writer.name("owner_rating_total_num")
    intAdapter.toJson(writer, value_.ownerRatingTotalNum)
    writer.name("owner_star_1_count")
    intAdapter.toJson(writer, value_.ownerStar1Count)
    writer.name("owner_star_2_count")
    intAdapter.toJson(writer, value_.ownerStar2Count)
    writer.name("owner_star_3_count")
    intAdapter.toJson(writer, value_.ownerStar3Count)
    writer.name("owner_star_4_count")
    intAdapter.toJson(writer, value_.ownerStar4Count)
    writer.name("owner_star_5_count")
    intAdapter.toJson(writer, value_.ownerStar5Count)
    writer.name("owner_star_average_score")
    // Written by the double delegate. A NaN or infinite score is rejected by the writer unless the
    // writer is lenient.
    doubleAdapter.toJson(writer, value_.ownerStarAverageScore)
    writer.name("owner_star_total_count")
    intAdapter.toJson(writer, value_.ownerStarTotalCount)
    writer.name("price_currency")
    stringAdapter.toJson(writer, value_.priceCurrency)
    writer.name("price_max")
    intAdapter.toJson(writer, value_.priceMax)
    writer.name("price_min")
    intAdapter.toJson(writer, value_.priceMin)
    writer.name("rank_status")
    intAdapter.toJson(writer, value_.rankStatus)
    writer.name("rating_average_score")
    doubleAdapter.toJson(writer, value_.ratingAverageScore)
    writer.name("rating_average_score_1")
    // The numbered rating_average_score variants keep the mixed types they are read with: Int for
    // _1 and _2, String from _3 on.
    intAdapter.toJson(writer, value_.ratingAverageScore1)
    writer.name("rating_average_score_10")
    stringAdapter.toJson(writer, value_.ratingAverageScore10)
    writer.name("rating_average_score_2")
    intAdapter.toJson(writer, value_.ratingAverageScore2)
    writer.name("rating_average_score_3")
    stringAdapter.toJson(writer, value_.ratingAverageScore3)
    writer.name("rating_average_score_4")
    stringAdapter.toJson(writer, value_.ratingAverageScore4)
    writer.name("rating_average_score_5")
    stringAdapter.toJson(writer, value_.ratingAverageScore5)
    writer.name("rating_average_score_6")
    stringAdapter.toJson(writer, value_.ratingAverageScore6)
    writer.name("rating_average_score_7")
    stringAdapter.toJson(writer, value_.ratingAverageScore7)
    writer.name("rating_average_score_8")
    stringAdapter.toJson(writer, value_.ratingAverageScore8)
    writer.name("rating_average_score_9")
    stringAdapter.toJson(writer, value_.ratingAverageScore9)
    writer.name("rating_total_num")
    intAdapter.toJson(writer, value_.ratingTotalNum)
    writer.name("recent_30_days_star_average_score")
    stringAdapter.toJson(writer, value_.recent30DaysStarAverageScore)
    writer.name("recent_30_days_star_total_count")
    intAdapter.toJson(writer, value_.recent30DaysStarTotalCount)
    writer.name("recent_7_days_star_average_score")
    stringAdapter.toJson(writer, value_.recent7DaysStarAverageScore)
    writer.name("recent_7_days_star_total_count")
    intAdapter.toJson(writer, value_.recent7DaysStarTotalCount)
    writer.name("recent_follow_list")
    listOfRecentFollowAdapter.toJson(writer, value_.recentFollowList)
    writer.name("recent_num_star_average_score")
    stringAdapter.toJson(writer, value_.recentNumStarAverageScore)
    writer.name("recent_num_star_total_count")
    intAdapter.toJson(writer, value_.recentNumStarTotalCount)
    writer.name("recommend_content")
    listOfRecommendContentAdapter.toJson(writer, value_.recommendContent)
    writer.name("recommend_image_num")
    intAdapter.toJson(writer, value_.recommendImageNum)
    writer.name("recommendRows")
    listOfRecommendRowAdapter.toJson(writer, value_.recommendRows)
    writer.name("recommend_video_num")
    intAdapter.toJson(writer, value_.recommendVideoNum)
    writer.name("release_status")
    intAdapter.toJson(writer, value_.releaseStatus)
    writer.name("release_time")
    stringAdapter.toJson(writer, value_.releaseTime)
    writer.name("selectedTab")
    stringAdapter.toJson(writer, value_.selectedTab)
    writer.name("sell_url")
    stringAdapter.toJson(writer, value_.sellUrl)
    writer.name("series_id")
    intAdapter.toJson(writer, value_.seriesId)
    writer.name("share_num")
    intAdapter.toJson(writer, value_.shareNum)
    writer.name("short_title")
    stringAdapter.toJson(writer, value_.shortTitle)
    writer.name("star_1_count")
    intAdapter.toJson(writer, value_.star1Count)
    writer.name("star_2_count")
    intAdapter.toJson(writer, value_.star2Count)
    writer.name("star_3_count")
    intAdapter.toJson(writer, value_.star3Count)
    writer.name("star_4_count")
    intAdapter.toJson(writer, value_.star4Count)
    writer.name("star_5_count")
    intAdapter.toJson(writer, value_.star5Count)
    writer.name("star_average_score")
    doubleAdapter.toJson(writer, value_.starAverageScore)
    writer.name("star_total_count")
    intAdapter.toJson(writer, value_.starTotalCount)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("tabList")
    // Each Tab is written by the Tab delegate inside a JSON array, and an empty list writes [].
    listOfTabAdapter.toJson(writer, value_.tabList)
    writer.name("tagArr")
    listOfStringAdapter.toJson(writer, value_.tagArr)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("top_content")
    stringAdapter.toJson(writer, value_.topContent)
    writer.name("top_ids")
    listOfStringAdapter.toJson(writer, value_.topIds)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("update_time")
    intAdapter.toJson(writer, value_.updateTime)
    writer.name("update_uid")
    intAdapter.toJson(writer, value_.updateUid)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("userAction")
    // Written as a nested object; its contents come entirely from the UserAction delegate, not
    // from this adapter.
    userActionAdapter.toJson(writer, value_.userAction)
    writer.name("vote_bury_num")
    intAdapter.toJson(writer, value_.voteBuryNum)
    writer.name("vote_dig_num")
    intAdapter.toJson(writer, value_.voteDigNum)
    writer.name("vote_dig_percentage")
    intAdapter.toJson(writer, value_.voteDigPercentage)
    writer.name("wish_count")
    intAdapter.toJson(writer, value_.wishCount)
    // Closes the object opened at the top, after which the writer holds one complete JSON object
    // for this Data.
    writer.endObject()
  }
}
