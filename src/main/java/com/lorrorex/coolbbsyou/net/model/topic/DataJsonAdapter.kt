/*
 * Converts between a JSON object and a Data instance with Moshi's streaming reader and writer,
 * mapping 80 JSON names to Data's 80 constructor parameters. fromJson matches each incoming name
 * against a prebuilt option table and reads the value through one of seven shared delegate
 * adapters. It then clears that parameter's bit in one of three Int masks. After the object
 * closes, the masks choose between Data's plain constructor and, through reflection, Kotlin's
 * defaults constructor, so that absent keys take Data's own default values. toJson writes every
 * property back under the same names and in the same order, and the reflected constructor is
 * cached in a volatile field shared by all calls.
 */
package com.lorrorex.coolbbsyou.net.model.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is resolved from the given Moshi in the property initializers below. Any
 * failure in those lookups therefore surfaces when this adapter is constructed, not on the first
 * parse.
 */
class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson's when branches
   * rely on that order: ad_link_url is 0, livePresenterNames is 33 and votescore is 79. Names are
   * matched exactly, so case and underscores matter (entityId versus entity_id). Adding, removing
   * or reordering a name means renumbering the branches and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_link_url", "ad_pic_url",
      "admin_uid", "admin_username", "allow_rate", "bind_avatar_plugin_id",
      "bind_avatar_plugin_keywords", "bind_goods_id", "bind_product_id", "click", "commentnum",
      "commentnum_txt", "cover", "dateline", "description", "disallow_headline", "entityId",
      "entityType", "follownum", "follownum_txt", "hash", "hot_num", "hot_num_txt", "id", "intro",
      "is_live", "is_recommend", "keywords", "lastupdate", "level_limit", "link_goods_list",
      "link_goods_list_title", "live_end_at", "livePresenterNames", "live_start_at", "live_status",
      "logo", "only_self_keywords", "open_rate", "phone_info", "phone_price", "product_title",
      "publish_limit", "rating_average_score", "rating_total_num", "recent_follow_list",
      "recommendRows", "relation_tag", "replynum", "selectedTab", "show_date", "simple_rating",
      "sort", "star_1_count", "star_2_count", "star_3_count", "star_4_count", "star_5_count",
      "star_average_score", "star_total_count", "status", "tabList", "tag_category", "tag_pics",
      "tag_type", "title", "top_feed_id", "top_ids", "uid", "url", "userAction", "username",
      "video_url", "votenum", "votenum1", "votenum2", "votenum3", "votenum4", "votenum5",
      "votescore")

  /**
   * One String adapter is shared by every String property, both when reading in fromJson and when
   * writing in toJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adLinkUrl")

  /**
   * Looked up for the primitive int type, so values arrive boxed as Int. It is shared by every Int
   * property in both directions.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "adminUid")

  /**
   * Reads and writes the whole recent_follow_list array, handing each element to whatever adapter
   * Moshi supplies for RecentFollow.
   */
  private val listOfRecentFollowAdapter:
      JsonAdapter<List<RecentFollow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecentFollow::class.java),
      emptySet(), "recentFollowList")

  /**
   * Reads and writes the whole recommendRows array, with each element going through the adapter
   * Moshi supplies for RecommendRow.
   */
  private val listOfRecommendRowAdapter:
      JsonAdapter<List<RecommendRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendRow::class.java),
      emptySet(), "recommendRows")

  /**
   * Reads and writes the whole tabList array, with each element going through the adapter Moshi
   * supplies for Tab.
   */
  private val listOfTabAdapter: JsonAdapter<List<Tab>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(),
      "tabList")

  /**
   * The elements of top_ids have no declared type, so each element comes back in whatever form
   * Moshi's general Any adapter produces for that JSON value.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "topIds")

  /**
   * Handles the nested userAction object in both directions through the adapter Moshi supplies for
   * UserAction.
   */
  private val userActionAdapter: JsonAdapter<UserAction> = moshi.adapter(UserAction::class.java,
      emptySet(), "userAction")

  @Volatile
  private var constructorRef: Constructor<Data>? = null

  /**
   * The capacity 26 equals the length of the text built here: a 20-character prefix, the opening
   * parenthesis, the four letters of Data and the closing parenthesis. The builder therefore never
   * has to grow.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  /**
   * Expects the reader to be positioned at an object. Keys may arrive in any order. If a key
   * appears twice, the later value overwrites the earlier one, and clearing an already cleared bit
   * changes nothing. A known key carrying JSON null aborts the parse, an unknown key is skipped,
   * and an absent key falls back to Data's default for that parameter.
   */
  override fun fromJson(reader: JsonReader): Data {
    // String, list and UserAction locals start as null because the matching reference parameters
    // of the defaults constructor accept null. For each one left unread, its still-set mask bit
    // makes Data substitute its default.
    var adLinkUrl: String? = null
    var adPicUrl: String? = null
    // Int locals start at 0 rather than null because the defaults constructor takes primitive int
    // parameters, and reflection cannot unbox a null into one. For an unread field the 0 is
    // ignored, since its mask bit is still set.
    var adminUid: Int? = 0
    var adminUsername: String? = null
    var allowRate: Int? = 0
    var bindAvatarPluginId: Int? = 0
    var bindAvatarPluginKeywords: String? = null
    var bindGoodsId: Int? = 0
    var bindProductId: Int? = 0
    var click: Int? = 0
    var commentnum: Int? = 0
    var commentnumTxt: String? = null
    var cover: String? = null
    var dateline: Int? = 0
    var description: String? = null
    var disallowHeadline: Int? = 0
    var entityId: Int? = 0
    var entityType: String? = null
    var follownum: Int? = 0
    var follownumTxt: String? = null
    var hash: String? = null
    var hotNum: Int? = 0
    var hotNumTxt: String? = null
    var id: Int? = 0
    var intro: String? = null
    var isLive: Int? = 0
    var isRecommend: Int? = 0
    var keywords: String? = null
    var lastupdate: Int? = 0
    var levelLimit: Int? = 0
    var linkGoodsList: String? = null
    var linkGoodsListTitle: String? = null
    var liveEndAt: Int? = 0
    var livePresenterNames: String? = null
    var liveStartAt: Int? = 0
    var liveStatus: Int? = 0
    var logo: String? = null
    var onlySelfKeywords: String? = null
    var openRate: Int? = 0
    var phoneInfo: String? = null
    var phonePrice: String? = null
    var productTitle: String? = null
    var publishLimit: Int? = 0
    var ratingAverageScore: String? = null
    var ratingTotalNum: Int? = 0
    var recentFollowList: List<RecentFollow>? = null
    var recommendRows: List<RecommendRow>? = null
    var relationTag: String? = null
    var replynum: Int? = 0
    var selectedTab: String? = null
    var showDate: String? = null
    var simpleRating: Int? = 0
    var sort: Int? = 0
    var star1Count: Int? = 0
    var star2Count: Int? = 0
    var star3Count: Int? = 0
    var star4Count: Int? = 0
    var star5Count: Int? = 0
    var starAverageScore: String? = null
    var starTotalCount: Int? = 0
    var status: Int? = 0
    var tabList: List<Tab>? = null
    var tagCategory: String? = null
    var tagPics: String? = null
    var tagType: Int? = 0
    var title: String? = null
    var topFeedId: Int? = 0
    var topIds: List<Any>? = null
    var uid: Int? = 0
    var url: String? = null
    var userAction: UserAction? = null
    var username: String? = null
    var videoUrl: String? = null
    var votenum: Int? = 0
    var votenum1: Int? = 0
    var votenum2: Int? = 0
    var votenum3: Int? = 0
    var votenum4: Int? = 0
    var votenum5: Int? = 0
    var votescore: Int? = 0
    // There is one bit per constructor parameter, 32 per mask: parameters 0–31 live in mask0,
    // 32–63 in mask1 and 64–79 in mask2. Starting at -1, with all bits set, means every parameter
    // uses its default until a value is read. For index i, the branch clears bit i mod 32 of mask
    // i div 32.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    // beginObject throws if the next token is not an object, so a top-level array, string or null
    // fails here before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index in options. Otherwise it
      // returns -1 and leaves the name unread, which is why the -1 branch must call skipName
      // before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          // If the key is present with a value the delegate turns into null, Util.unexpectedNull
          // builds an exception naming both the Kotlin property and the JSON key, and that
          // exception is thrown. An explicit null therefore fails the whole parse instead of
          // falling back to the default, unlike an absent key.
          adLinkUrl =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adLinkUrl",
              "ad_link_url", reader)
          // The literal is beyond Int range, so it is a Long; toInt keeps its low 32 bits, giving
          // -2, which has only bit 0 clear. The and then clears bit 0 for parameter 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          adPicUrl =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPicUrl", "ad_pic_url",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          adminUid =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminUid", "admin_uid",
              reader)
          // The same pattern as branch 0 for an Int value: index 2 clears bit 2, because
          // 0xfffffffb as Int is -5.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          adminUsername =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminUsername",
              "admin_username", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          allowRate =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowRate", "allow_rate",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bindAvatarPluginId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindAvatarPluginId",
              "bind_avatar_plugin_id", reader)
          // Worked value: index 5 clears bit 5 (value 32). If this is the first key read, mask0
          // goes from -1 to -33.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          bindAvatarPluginKeywords =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindAvatarPluginKeywords",
              "bind_avatar_plugin_keywords", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bindGoodsId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindGoodsId",
              "bind_goods_id", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bindProductId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bindProductId",
              "bind_product_id", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          click =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click", "click", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          commentnum =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentnum", "commentnum",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          commentnumTxt =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentnumTxt",
              "commentnum_txt", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          cover =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          dateline =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateline", "dateline",
              reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          description =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          disallowHeadline =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disallowHeadline",
              "disallow_headline", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          entityId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId",
              reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          entityType =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", "entityType",
              reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          follownum =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("follownum", "follownum",
              reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          follownumTxt =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("follownumTxt",
              "follownum_txt", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          hash =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          hotNum =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotNum", "hot_num", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          hotNumTxt =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotNumTxt", "hot_num_txt",
              reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // Index 23 clears bit 23 of mask0. The mask literal follows the same rule as every other
          // branch: all ones except bit (index mod 32).
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          intro =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          isLive =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "is_live", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          isRecommend =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecommend",
              "is_recommend", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          keywords =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords", "keywords",
              reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          lastupdate =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastupdate", "lastupdate",
              reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          levelLimit =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelLimit", "level_limit",
              reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          linkGoodsList =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkGoodsList",
              "link_goods_list", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          linkGoodsListTitle =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkGoodsListTitle",
              "link_goods_list_title", reader)
          // Index 31 is the top bit of mask0. 0x7fffffff already fits in Int, so it needs no
          // toInt. Once all 32 fields from index 0 to 31 are read, mask0 is exactly 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          liveEndAt =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveEndAt", "live_end_at",
              reader)
          // Index 32 starts over at bit 0, this time in mask1, because 32 mod 32 is 0 and 32 div
          // 32 is 1.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          livePresenterNames =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("livePresenterNames",
              "livePresenterNames", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          liveStartAt =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveStartAt",
              "live_start_at", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          liveStatus =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveStatus", "live_status",
              reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          logo =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          onlySelfKeywords =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlySelfKeywords",
              "only_self_keywords", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          openRate =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openRate", "open_rate",
              reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          phoneInfo =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneInfo", "phone_info",
              reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          phonePrice =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phonePrice",
              "phone_price", reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          productTitle =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productTitle",
              "product_title", reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          publishLimit =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishLimit",
              "publish_limit", reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          ratingAverageScore =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingAverageScore",
              "rating_average_score", reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          ratingTotalNum =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingTotalNum",
              "rating_total_num", reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          // The list delegate returns the complete list in one call. If recent_follow_list is
          // absent, the local stays null and bit 13 of mask1 stays set, so the default is used.
          recentFollowList =
              listOfRecentFollowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentFollowList",
              "recent_follow_list", reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          // Index 46 maps to mask1 bit 14. As with the other list fields, the element adapters may
          // throw for malformed entries, and that aborts the whole parse.
          recommendRows =
              listOfRecommendRowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendRows",
              "recommendRows", reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          relationTag =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relationTag",
              "relation_tag", reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          replynum =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replynum", "replynum",
              reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          selectedTab =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedTab",
              "selectedTab", reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          showDate =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDate", "show_date",
              reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          simpleRating =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simpleRating",
              "simple_rating", reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          sort =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          star1Count =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star1Count", "star_1_count",
              reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          star2Count =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star2Count", "star_2_count",
              reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          star3Count =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star3Count", "star_3_count",
              reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          star4Count =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star4Count", "star_4_count",
              reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          star5Count =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star5Count", "star_5_count",
              reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          starAverageScore =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starAverageScore",
              "star_average_score", reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          starTotalCount =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starTotalCount",
              "star_total_count", reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          status =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          // tabList is read the same way as the other lists. Its index, 61, maps to mask1 bit 29,
          // hence 0xdfffffff.
          tabList =
              listOfTabAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabList", "tabList",
              reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          tagCategory =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagCategory",
              "tag_category", reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          tagPics =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagPics", "tag_pics",
              reader)
          // Index 63 is the top bit of mask1 and, like index 31, uses a literal that fits in Int
          // without conversion.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          tagType =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType", "tag_type", reader)
          // Index 64 begins mask2 at bit 0. Only 16 parameters, 64 to 79, fall into this mask.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          title =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          topFeedId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topFeedId", "top_feed_id",
              reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          // Any JSON array is accepted for top_ids, whatever the types of its elements.
          topIds =
              listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topIds", "top_ids",
              reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          userAction =
              userActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAction",
              "userAction", reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        71 -> {
          username =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
              reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        72 -> {
          videoUrl =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl", "video_url",
              reader)
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        73 -> {
          votenum =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votenum", "votenum", reader)
          mask2 = mask2 and 0xfffffdff.toInt()
        }
        74 -> {
          votenum1 =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votenum1", "votenum1",
              reader)
          mask2 = mask2 and 0xfffffbff.toInt()
        }
        75 -> {
          votenum2 =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votenum2", "votenum2",
              reader)
          mask2 = mask2 and 0xfffff7ff.toInt()
        }
        76 -> {
          votenum3 =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votenum3", "votenum3",
              reader)
          mask2 = mask2 and 0xffffefff.toInt()
        }
        77 -> {
          votenum4 =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votenum4", "votenum4",
              reader)
          mask2 = mask2 and 0xffffdfff.toInt()
        }
        78 -> {
          votenum5 =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votenum5", "votenum5",
              reader)
          mask2 = mask2 and 0xffffbfff.toInt()
        }
        79 -> {
          votescore =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votescore", "votescore",
              reader)
          // Index 79 is the last parameter and clears bit 15 of mask2. No branch ever touches bits
          // 16–31 of mask2, so they stay set.
          mask2 = mask2 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed, so the next iteration starts at the following key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for whatever encloses
    // it.
    reader.endObject()
    // The fast path needs every bit cleared. mask0 and mask1 at 0 cover indices 0–63, and mask2 at
    // 0xffff0000 means bits 0–15 are clear while the never-touched upper 16 bits remain set. Each
    // cleared bit guarantees a non-null assignment, so the !! operators cannot fail here. Example:
    // if only hash (index 20) is missing, mask0 ends as 0x00100000 (1 shl 20), which is nonzero,
    // so the reflective path runs and hash takes Data's default.
    return if (mask0 == 0 && mask1 == 0 && mask2 == 0xffff0000.toInt()) {
      // Every parameter with a default was read, so call the constructor directly
      Data(adLinkUrl!!, adPicUrl!!, adminUid!!, adminUsername!!, allowRate!!,
          bindAvatarPluginId!!, bindAvatarPluginKeywords!!, bindGoodsId!!, bindProductId!!, click!!,
          commentnum!!, commentnumTxt!!, cover!!, dateline!!, description!!, disallowHeadline!!,
          entityId!!, entityType!!, follownum!!, follownumTxt!!, hash!!, hotNum!!, hotNumTxt!!, id!!,
          intro!!, isLive!!, isRecommend!!, keywords!!, lastupdate!!, levelLimit!!, linkGoodsList!!,
          linkGoodsListTitle!!, liveEndAt!!, livePresenterNames!!, liveStartAt!!, liveStatus!!,
          logo!!, onlySelfKeywords!!, openRate!!, phoneInfo!!, phonePrice!!, productTitle!!,
          publishLimit!!, ratingAverageScore!!, ratingTotalNum!!, recentFollowList!!, recommendRows!!,
          relationTag!!, replynum!!, selectedTab!!, showDate!!, simpleRating!!, sort!!, star1Count!!,
          star2Count!!, star3Count!!, star4Count!!, star5Count!!, starAverageScore!!, starTotalCount!!,
          status!!, tabList!!, tagCategory!!, tagPics!!, tagType!!, title!!, topFeedId!!, topIds!!,
          uid!!, url!!, userAction!!, username!!, videoUrl!!, votenum!!, votenum1!!, votenum2!!,
          votenum3!!, votenum4!!, votenum5!!, votescore!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@DataJsonAdapter.constructorRef ?: Data::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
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
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          List::class.java,
          List::class.java,
          String::class.java,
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
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          List::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          List::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          UserAction::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor so later calls skip the lookup. The parameter type list above
        // must mirror Data's primary constructor in order, followed by three Int masks and the
        // marker type. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        this@DataJsonAdapter.constructorRef = it
      }
      // The arguments must line up with that type list: 80 field values, then mask0, mask1, mask2,
      // then null for the marker parameter. The boxed Int locals are unboxed into the primitive
      // int parameters. An exception thrown inside Data's constructor reaches the caller wrapped
      // in InvocationTargetException, as with any reflective call.
      localConstructor.newInstance(
          adLinkUrl,
          adPicUrl,
          adminUid,
          adminUsername,
          allowRate,
          bindAvatarPluginId,
          bindAvatarPluginKeywords,
          bindGoodsId,
          bindProductId,
          click,
          commentnum,
          commentnumTxt,
          cover,
          dateline,
          description,
          disallowHeadline,
          entityId,
          entityType,
          follownum,
          follownumTxt,
          hash,
          hotNum,
          hotNumTxt,
          id,
          intro,
          isLive,
          isRecommend,
          keywords,
          lastupdate,
          levelLimit,
          linkGoodsList,
          linkGoodsListTitle,
          liveEndAt,
          livePresenterNames,
          liveStartAt,
          liveStatus,
          logo,
          onlySelfKeywords,
          openRate,
          phoneInfo,
          phonePrice,
          productTitle,
          publishLimit,
          ratingAverageScore,
          ratingTotalNum,
          recentFollowList,
          recommendRows,
          relationTag,
          replynum,
          selectedTab,
          showDate,
          simpleRating,
          sort,
          star1Count,
          star2Count,
          star3Count,
          star4Count,
          star5Count,
          starAverageScore,
          starTotalCount,
          status,
          tabList,
          tagCategory,
          tagPics,
          tagType,
          title,
          topFeedId,
          topIds,
          uid,
          url,
          userAction,
          username,
          videoUrl,
          votenum,
          votenum1,
          votenum2,
          votenum3,
          votenum4,
          votenum5,
          votescore,
          mask0,
          mask1,
          mask2,
          null
      )
    }
  }

  /**
   * Writes all 80 properties under the same names fromJson accepts, always including every key. As
   * long as each written value is non-null, reading the output back with fromJson finds every key
   * and takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value: Data?) {
    // The check runs before beginObject, so a null value produces no partial output in the writer.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object that endObject closes at the end of this method. Every name/value pair in
    // between must be written inside it.
    writer.beginObject()
    writer.name("ad_link_url")
    // The write order follows the options table, but fromJson matches by name, so the order here
    // does not affect reading.
    stringAdapter.toJson(writer, value.adLinkUrl)
    writer.name("ad_pic_url")
    stringAdapter.toJson(writer, value.adPicUrl)
    writer.name("admin_uid")
    intAdapter.toJson(writer, value.adminUid)
    writer.name("admin_username")
    stringAdapter.toJson(writer, value.adminUsername)
    writer.name("allow_rate")
    intAdapter.toJson(writer, value.allowRate)
    writer.name("bind_avatar_plugin_id")
    intAdapter.toJson(writer, value.bindAvatarPluginId)
    writer.name("bind_avatar_plugin_keywords")
    stringAdapter.toJson(writer, value.bindAvatarPluginKeywords)
    writer.name("bind_goods_id")
    intAdapter.toJson(writer, value.bindGoodsId)
    writer.name("bind_product_id")
    intAdapter.toJson(writer, value.bindProductId)
    writer.name("click")
    intAdapter.toJson(writer, value.click)
    writer.name("commentnum")
    intAdapter.toJson(writer, value.commentnum)
    writer.name("commentnum_txt")
    stringAdapter.toJson(writer, value.commentnumTxt)
    writer.name("cover")
    stringAdapter.toJson(writer, value.cover)
    writer.name("dateline")
    intAdapter.toJson(writer, value.dateline)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("disallow_headline")
    intAdapter.toJson(writer, value.disallowHeadline)
    writer.name("entityId")
    intAdapter.toJson(writer, value.entityId)
    writer.name("entityType")
    stringAdapter.toJson(writer, value.entityType)
    writer.name("follownum")
    intAdapter.toJson(writer, value.follownum)
    writer.name("follownum_txt")
    stringAdapter.toJson(writer, value.follownumTxt)
    writer.name("hash")
    stringAdapter.toJson(writer, value.hash)
    writer.name("hot_num")
    intAdapter.toJson(writer, value.hotNum)
    writer.name("hot_num_txt")
    stringAdapter.toJson(writer, value.hotNumTxt)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("is_live")
    intAdapter.toJson(writer, value.isLive)
    writer.name("is_recommend")
    intAdapter.toJson(writer, value.isRecommend)
    writer.name("keywords")
    stringAdapter.toJson(writer, value.keywords)
    writer.name("lastupdate")
    intAdapter.toJson(writer, value.lastupdate)
    writer.name("level_limit")
    intAdapter.toJson(writer, value.levelLimit)
    writer.name("link_goods_list")
    stringAdapter.toJson(writer, value.linkGoodsList)
    writer.name("link_goods_list_title")
    stringAdapter.toJson(writer, value.linkGoodsListTitle)
    writer.name("live_end_at")
    intAdapter.toJson(writer, value.liveEndAt)
    writer.name("livePresenterNames")
    stringAdapter.toJson(writer, value.livePresenterNames)
    writer.name("live_start_at")
    intAdapter.toJson(writer, value.liveStartAt)
    writer.name("live_status")
    intAdapter.toJson(writer, value.liveStatus)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("only_self_keywords")
    stringAdapter.toJson(writer, value.onlySelfKeywords)
    writer.name("open_rate")
    intAdapter.toJson(writer, value.openRate)
    writer.name("phone_info")
    stringAdapter.toJson(writer, value.phoneInfo)
    writer.name("phone_price")
    stringAdapter.toJson(writer, value.phonePrice)
    writer.name("product_title")
    stringAdapter.toJson(writer, value.productTitle)
    writer.name("publish_limit")
    intAdapter.toJson(writer, value.publishLimit)
    writer.name("rating_average_score")
    stringAdapter.toJson(writer, value.ratingAverageScore)
    writer.name("rating_total_num")
    intAdapter.toJson(writer, value.ratingTotalNum)
    writer.name("recent_follow_list")
    // Each element is written through the adapter Moshi supplies for RecentFollow, the same one
    // fromJson uses to read it.
    listOfRecentFollowAdapter.toJson(writer, value.recentFollowList)
    writer.name("recommendRows")
    listOfRecommendRowAdapter.toJson(writer, value.recommendRows)
    writer.name("relation_tag")
    stringAdapter.toJson(writer, value.relationTag)
    writer.name("replynum")
    intAdapter.toJson(writer, value.replynum)
    writer.name("selectedTab")
    stringAdapter.toJson(writer, value.selectedTab)
    writer.name("show_date")
    stringAdapter.toJson(writer, value.showDate)
    writer.name("simple_rating")
    intAdapter.toJson(writer, value.simpleRating)
    writer.name("sort")
    intAdapter.toJson(writer, value.sort)
    writer.name("star_1_count")
    intAdapter.toJson(writer, value.star1Count)
    writer.name("star_2_count")
    intAdapter.toJson(writer, value.star2Count)
    writer.name("star_3_count")
    intAdapter.toJson(writer, value.star3Count)
    writer.name("star_4_count")
    intAdapter.toJson(writer, value.star4Count)
    writer.name("star_5_count")
    intAdapter.toJson(writer, value.star5Count)
    writer.name("star_average_score")
    stringAdapter.toJson(writer, value.starAverageScore)
    writer.name("star_total_count")
    intAdapter.toJson(writer, value.starTotalCount)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("tabList")
    listOfTabAdapter.toJson(writer, value.tabList)
    writer.name("tag_category")
    stringAdapter.toJson(writer, value.tagCategory)
    writer.name("tag_pics")
    stringAdapter.toJson(writer, value.tagPics)
    writer.name("tag_type")
    intAdapter.toJson(writer, value.tagType)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("top_feed_id")
    intAdapter.toJson(writer, value.topFeedId)
    writer.name("top_ids")
    // Elements are written through the general Any adapter, so they come out as whatever JSON form
    // that adapter chooses for each runtime value.
    listOfAnyAdapter.toJson(writer, value.topIds)
    writer.name("uid")
    intAdapter.toJson(writer, value.uid)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("userAction")
    // The nested object is written entirely by the UserAction adapter, between this name and the
    // next.
    userActionAdapter.toJson(writer, value.userAction)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("video_url")
    stringAdapter.toJson(writer, value.videoUrl)
    writer.name("votenum")
    intAdapter.toJson(writer, value.votenum)
    writer.name("votenum1")
    intAdapter.toJson(writer, value.votenum1)
    writer.name("votenum2")
    intAdapter.toJson(writer, value.votenum2)
    writer.name("votenum3")
    intAdapter.toJson(writer, value.votenum3)
    writer.name("votenum4")
    intAdapter.toJson(writer, value.votenum4)
    writer.name("votenum5")
    intAdapter.toJson(writer, value.votenum5)
    writer.name("votescore")
    intAdapter.toJson(writer, value.votescore)
    // Closes the object opened by beginObject, keeping the writer's nesting balanced for anything
    // the caller writes afterwards.
    writer.endObject()
  }
}
