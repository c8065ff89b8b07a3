// Stands in for the community's API server: an HTTP server on 127.0.0.1 that answers every call of the
// app's ApiService from the data in stubs/data.json, kept in memory.
package com.lorrorex.coolbbsyou.stub

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer(dataFile: File = File("stubs/data.json")) {

    private val store = StubStore.load(dataFile)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/"

    /** Starts on 127.0.0.1:[port] (0: any free port) and returns the port. */
    fun start(port: Int = 0): Int {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Answer(val code: Int, val body: Any, val cookies: List<String> = listOf())

    private class Call(val params: Map<String, String>, val me: User?, val token: String?, val views: StubViews) {
        fun str(key: String) = params[key] ?: ""
        fun int(key: String) = params[key]?.trim()?.toIntOrNull()
        val page get() = int("page") ?: 1
    }

    private val gets: Map<String, (Call) -> Answer> = mapOf(
        "auth/login" to ::loginPage,
        "account/info" to ::loginInfo,
        "feed/index" to { c -> ok(page(store.newestFirst(store.feeds), c.page).map(c.views::feed)) },
        "feed/today" to { c -> ok(page(store.today.mapNotNull(c.views::todayItem), c.page)) },
        "feed/detail" to { c -> store.feed(c.int("id"))?.let { ok(c.views.detail(it)) } ?: notFound("动态不存在") },
        "feed/replies" to ::replies,
        "feed/replyDetail" to ::replyDetail,
        "search" to ::search,
        "search/suggest" to ::suggest,
        "notification/list" to ::notifications,
        "user/profile" to { c -> store.user(c.int("uid"))?.let { ok(c.views.space(it)) } ?: notFound("用户不存在") },
        "user/space" to { c -> store.user(c.int("uid"))?.let { ok(c.views.space(it)) } ?: notFound("用户不存在") },
        "user/feeds" to ::userFeeds,
        "topic/detail" to { c -> store.topic(c.str("tag"))?.let { ok(c.views.topic(it)) } ?: notFound("话题不存在") },
        "topic/feeds" to ::topicFeeds,
    )

    private val posts: Map<String, (Call) -> Answer> = mapOf(
        "auth/login" to ::login,
        "feed/like" to { c -> like(c, true) },
        "feed/unlike" to { c -> like(c, false) },
        "feed/create" to ::createFeed,
        "user/follow" to { c -> follow(c, true) },
        "user/unfollow" to { c -> follow(c, false) },
    )

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trim('/')
            val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${server?.address?.port}"
            if (path.startsWith("pic/") && path.endsWith(".png")) {
                val png = StubPng.forName(path.removePrefix("pic/").removeSuffix(".png"))
                ex.responseHeaders.set("Content-Type", "image/png")
                ex.sendResponseHeaders(200, png.size.toLong())
                ex.responseBody.use { it.write(png) }
                return
            }
            val params = form(ex.requestURI.rawQuery) +
                if (ex.requestMethod == "POST") form(ex.requestBody.readBytes().toString(Charsets.UTF_8)) else mapOf()
            val answer = synchronized(store) {
                val token = cookies(ex)["token"]
                val me = store.user(store.sessions[token])
                val call = Call(params, me, token, StubViews(store, me, "http://$host/"))
                val route = (if (ex.requestMethod == "POST") posts else gets)[path]
                when {
                    route != null -> route(call)
                    path in gets || path in posts -> Answer(405, error("请求方法不支持"))
                    else -> Answer(404, error("接口不存在"))
                }
            }
            send(ex, answer)
        } catch (e: Exception) {
            send(ex, Answer(500, error("服务器出错：$e")))
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, answer: Answer) {
        val bytes = json.toJson(answer.body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        answer.cookies.forEach { ex.responseHeaders.add("Set-Cookie", it) }
        ex.sendResponseHeaders(answer.code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---- answers ----

    private fun ok(data: Any, message: String = "") =
        Answer(200, mapOf("status" to 1, "error" to 0, "message" to message, "data" to data))
    private fun error(message: String) = mapOf("status" to -1, "error" to 1, "message" to message)
    private fun notFound(message: String) = Answer(404, error(message))
    private val signInFirst get() = Answer(200, error("请先登录"))

    private fun <T> page(list: List<T>, page: Int): List<T> {
        val from = (maxOf(page, 1) - 1) * PAGE_SIZE
        return if (from >= list.size) listOf() else list.subList(from, minOf(from + PAGE_SIZE, list.size))
    }

    private fun loginPage(c: Call): Answer {
        val hash = store.newToken()
        store.requestHashes.add(hash)
        return Answer(200, mapOf(
            "status" to 1, "error" to 0, "message" to "", "requestHash" to hash,
            "requestTime" to (System.currentTimeMillis() / 1000).toInt(), "SESSION" to c.views.session(c.me),
        ))
    }

    private fun login(c: Call): Answer {
        val hash = c.str("requestHash")
        val account = c.str("login").trim()
        val password = c.str("password")
        val user = store.users.firstOrNull { it.username == account }
        val failure = when {
            account.isEmpty() || password.isEmpty() -> "请输入账号和密码"
            hash !in store.requestHashes -> "请求已失效，请刷新页面后重试"
            user == null || user.password != password -> "用户名或密码错误"
            else -> null
        }
        if (failure != null || user == null) {
            return Answer(200, mapOf(
                "status" to -1, "error" to 1, "message" to (failure ?: ""), "requestHash" to hash,
                "SESSION" to c.views.session(null),
            ))
        }
        val token = store.newToken()
        store.sessions[token] = user.uid
        return Answer(
            200,
            mapOf("status" to 1, "error" to 0, "message" to "登录成功", "requestHash" to hash, "forward" to "/",
                "SESSION" to c.views.session(user)),
            listOf("uid=${user.uid}", "username=${StubViews.enc(user.username)}", "token=$token").map { "$it; Path=/" },
        )
    }

    private fun loginInfo(c: Call): Answer =
        if (c.me == null || c.token == null) Answer(200, mapOf(
            "status" to 0, "error" to 0, "message" to "未登录",
            "data" to mapOf("uid" to "", "username" to "", "userAvatar" to "", "token" to ""),
        ))
        else ok(c.views.loginInfo(c.me, c.token))

    private fun replies(c: Call): Answer {
        val feed = store.feed(c.int("id")) ?: return notFound("动态不存在")
        return ok(page(store.topReplies(feed.id), c.page).map(c.views::reply))
    }

    private fun replyDetail(c: Call): Answer {
        val reply = store.reply(c.int("id")) ?: return notFound("回复不存在")
        return ok(page(store.subReplies(reply.id), c.page).map(c.views::reply))
    }

    private fun like(c: Call, like: Boolean): Answer {
        val me = c.me ?: return signInFirst
        val feed = store.feed(c.int("id")) ?: return notFound("动态不存在")
        if (like && feed.likedBy.add(me.uid)) feed.likenum++
        if (!like && feed.likedBy.remove(me.uid)) feed.likenum = maxOf(0, feed.likenum - 1)
        return ok(feed.likenum, if (like) "点赞成功" else "已取消点赞")
    }

    private fun follow(c: Call, follow: Boolean): Answer {
        val me = c.me ?: return signInFirst
        val user = store.user(c.int("uid")) ?: return notFound("用户不存在")
        if (follow) me.following.add(user.uid) else me.following.remove(user.uid)
        return ok(if (follow) 1 else 0, if (follow) "关注成功" else "已取消关注")
    }

    private fun createFeed(c: Call): Answer {
        val me = c.me ?: return signInFirst
        val message = c.str("message").trim()
        if (message.isEmpty()) return Answer(200, error("请输入内容"))
        val feed = store.addFeed(me.uid, message)
        return ok(c.views.feed(feed), "发布成功")
    }

    private fun matches(text: String, keyword: String) = text.contains(keyword, ignoreCase = true)

    private fun search(c: Call): Answer {
        val k = c.str("keyword").trim()
        if (k.isEmpty()) return ok(listOf<Any>())
        val hits = store.users.filter { matches(it.username, k) }.map(c.views::userHit) +
            store.topics.filter { matches(it.title, k) }.map(c.views::topicHit) +
            store.newestFirst(store.feeds.filter { matches(it.message, k) }).map(c.views::feed)
        return ok(page(hits, c.page))
    }

    private fun suggest(c: Call): Answer {
        val k = c.str("keyword").trim()
        if (k.isEmpty()) return ok(listOf<Any>())
        val words = LinkedHashSet<String>()
        store.topics.filter { matches(it.title, k) }.forEach { words.add(it.title) }
        store.users.filter { matches(it.username, k) }.forEach { words.add(it.username) }
        store.newestFirst(store.feeds.filter { matches(it.message, k) })
            .forEach { words.add(it.message.replace(StubStore.TAG, "").replace('\n', ' ').trim().take(20).trim()) }
        return ok(words.filter { it.isNotEmpty() }.take(10).map {
            mapOf("entityType" to "searchWord", "title" to it, "url" to "/search?keyword=${StubViews.enc(it)}", "logo" to "")
        })
    }

    private fun notifications(c: Call): Answer {
        val me = c.me ?: return signInFirst
        val mine = store.notices.filter { it.uid == me.uid }.sortedByDescending { it.dateline }
        return ok(page(mine, c.page).map(c.views::notice))
    }

    private fun userFeeds(c: Call): Answer {
        val user = store.user(c.int("uid")) ?: return notFound("用户不存在")
        return ok(page(store.feedsOf(user.uid), c.page).map(c.views::feed))
    }

    private fun topicFeeds(c: Call): Answer {
        val topic = store.topic(c.str("tag")) ?: return notFound("话题不存在")
        val type = c.str("type")
        val feeds = store.newestFirst(store.topicFeeds(topic))
        val sorted = when {
            type == "hot" && topic.tabs.any { it.pageName == type } -> feeds.sortedByDescending { it.likenum }
            topic.tabs.any { it.pageName == type } -> feeds
            else -> return notFound("标签页不存在")
        }
        return ok(page(sorted, c.page).map(c.views::feed))
    }

    companion object {
        const val PAGE_SIZE = 10

        private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }

        private fun cookies(ex: HttpExchange): Map<String, String> = ex.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(';') }
            .mapNotNull { part -> part.trim().split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] } }
            .toMap()
    }
}

/** Starts the stand-in on the port given (default 8080), optionally with another data file, and blocks. */
fun main(args: Array<String>) {
    val stub = StubServer(args.getOrNull(1)?.let(::File) ?: File("stubs/data.json"))
    stub.start(args.getOrNull(0)?.toInt() ?: 8080)
    println("Stand-in API server at ${stub.baseUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
    Thread.currentThread().join()
}
