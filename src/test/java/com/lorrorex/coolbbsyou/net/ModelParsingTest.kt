/*
 * Parses hand-written JSON into the app's network models with the Moshi instance ApiClient uses,
 * so field names, key mappings and defaults are checked as the app sees them. The first test reads
 * one sample of each answer type and checks chosen fields, including snake_case and upper-case
 * keys that map to camelCase properties. The second test shows that missing keys leave the models'
 * default values instead of making parsing fail.
 */
package com.lorrorex.coolbbsyou.net

import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.net.model.feedList.FeedListModel
import com.lorrorex.coolbbsyou.net.model.login.LoginModel
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.net.model.reply.ReplyModel
import com.lorrorex.coolbbsyou.net.model.search.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The answers the app reads, parsed through the app's Moshi. */
class ModelParsingTest {

    /**
     * The reified type tells Moshi which class to adapt. The not-null assertion throws if fromJson
     * returns null, as it does for a JSON null.
     */
    private inline fun <reified T> parse(json: String): T = ApiClient.moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun feedListDetailRepliesSignInAndSearchParse() {
        val feeds = parse<FeedListModel>(
            """{"data":[{"id":7,"entityType":"feed","uid":3,"username":"bob","message":"hi",
               "picArr":["http://h/p.png"],"likenum":2,"userInfo":{"uid":3,"verify_icon":"v"}}]}"""
        )
        with(feeds.data.single()) {
            assertEquals(7, id); assertEquals("bob", username); assertEquals(listOf("http://h/p.png"), picArr)
            // The key verify_icon is read into verifyIcon.
            assertEquals(2, likenum); assertEquals("v", userInfo.verifyIcon)
        }

        val detail = parse<DetailModel>(
            """{"data":{"id":7,"tid":70,"device_title":"Phone","userAction":{"like":1,"follow":0},
               "hotReplyRows":[{"id":9,"message":"hot","replyRows":[{"id":10,"rusername":"bob"}]}]}}"""
        ).data
        // tid is compared as a Long, and device_title maps to deviceTitle.
        assertEquals(70L, detail.tid); assertEquals("Phone", detail.deviceTitle); assertEquals(1, detail.userAction.like)
        assertEquals("bob", detail.hotReplyRows.single().replyRows.single().rusername)

        val reply = parse<ReplyModel>(
            """{"data":[{"id":9,"uid":3,"picArr":["a"],"replyRowsMore":1,"replyRows":[{"username":"c","message":"m"}]}]}"""
        ).data.single()
        assertEquals(listOf("a"), reply.picArr); assertEquals(1, reply.replyRowsMore); assertEquals("c", reply.replyRows.single().username)

        // The upper-case SESSION key fills the session property.
        val login = parse<LoginModel>("""{"status":1,"requestHash":"h","SESSION":{"isLogin":true,"uid":1001}}""")
        assertEquals("h", login.requestHash); assertTrue(login.session.isLogin); assertEquals(1001, login.session.uid)

        val search = parse<SearchModel>(
            """{"data":[{"entityType":"user","entities":[{"uid":5,"username":"carol","feednum":4,"hot_num_txt":"9"}]}]}"""
        ).data.single().entities.single()
        assertEquals("carol", search.username); assertEquals(4, search.feednum); assertEquals("9", search.hotNumTxt)
    }

    @Test
    fun documentsLackingFieldsGetDefaults() {
        // An empty object equals a default-constructed DetailModel, so every field must have a
        // default.
        assertEquals(DetailModel(), parse<DetailModel>("{}"))
        assertEquals(Data(), parse<ReplyModel>("""{"data":[{}]}""").data.single())
        val login = parse<LoginModel>("""{"message":"x"}""")
        assertEquals(0, login.status); assertEquals("", login.requestHash); assertEquals(false, login.session.isLogin)
        // A feed with only an id gets likenum 0.
        assertEquals(0, parse<FeedListModel>("""{"data":[{"id":1}]}""").data.single().likenum)
    }
}
