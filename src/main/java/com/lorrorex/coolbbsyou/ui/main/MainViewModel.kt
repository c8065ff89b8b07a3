/*
 * Screens reach this view model in two ways: events sent into channel, which a loop started in
 * init handles, and direct calls such as checkUserId, followAuthor and likeThread. Results land in
 * StateFlows, one per concern, in a SharedFlow for posted feeds, and in paging flows held as
 * Compose state. Every server call goes through call, request or load, which turn exceptions into
 * toasts or Error states but rethrow cancellation. A paging flow in a named slot is cached in its
 * own child scope, and that scope is cancelled when the slot gets a new flow.
 */
package com.lorrorex.coolbbsyou.ui.main

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorrorex.coolbbsyou.constant.Constants
import com.lorrorex.coolbbsyou.data.database.LaterDatabase
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.DetailsState
import com.lorrorex.coolbbsyou.intent.state.LikeState
import com.lorrorex.coolbbsyou.intent.state.LoginState
import com.lorrorex.coolbbsyou.intent.state.NotificationState
import com.lorrorex.coolbbsyou.intent.state.SearchState
import com.lorrorex.coolbbsyou.intent.state.SuggestState
import com.lorrorex.coolbbsyou.intent.state.TodayState
import com.lorrorex.coolbbsyou.intent.state.global.GlobalState
import com.lorrorex.coolbbsyou.intent.state.space.SpaceState
import com.lorrorex.coolbbsyou.intent.state.topic.TopicState
import com.lorrorex.coolbbsyou.net.ApiClient
import com.lorrorex.coolbbsyou.net.ApiService
import com.lorrorex.coolbbsyou.net.PageSource
import com.lorrorex.coolbbsyou.net.model.createFeed.CreateFeedModel
import com.lorrorex.coolbbsyou.net.model.follow.FollowModel
import com.lorrorex.coolbbsyou.net.model.profile.ProfileModel
import com.lorrorex.coolbbsyou.net.model.space.SpaceModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import com.lorrorex.coolbbsyou.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorrorex.coolbbsyou.net.model.feedList.Data as FeedData
import com.lorrorex.coolbbsyou.net.model.index.Data as IndexData
import com.lorrorex.coolbbsyou.net.model.reply.Data as ReplyData

/**
 * A user that [MainViewModel.checkUserId] looked up; [id] is 0 when none was found.
 */
data class CheckedUser(val id: Int = 0, val username: String = "")

/**
 * The app's one view model. Screens send [MainEvent]s through [channel]; each is answered by one
 * call to the server, which takes its state from Idle through Loading to Success or Error (an HTTP
 * error or an answer reporting a failure). The server address is the "BASE_URL" setting in
 * Config_Prefs, read when the view model is made.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this comes before the
     * later init block, whose coroutines read and write preferences through
     * SharedPreferencesUtils.
     */
    init {
        SharedPreferencesUtils.init(application)
    }

    /**
     * This is the cookie store ApiClient is built with, and the one logout empties.
     */
    private val cookieDao = LaterDatabase.getDatabase(application).cookieDao()

    private val apiService: ApiService = ApiClient.create(cookieDao)

    /** Events from the screens, handled in the view model's scope. */
    val channel = Channel<MainEvent>(Channel.UNLIMITED)

    /**
     * Holds requestHash for sign-in and isLogin; refreshRequestHash, login, checkLogin and logout
     * are its only writers.
     */
    private val _globalState = MutableStateFlow(GlobalState())
    val globalState: StateFlow<GlobalState> = _globalState.asStateFlow()

    private val _loginState = MutableStateFlow<LoginState>(LoginState.Idle)
    val loginState: StateFlow<LoginState> = _loginState.asStateFlow()

    private val _suggestState = MutableStateFlow<SuggestState>(SuggestState.Idle)
    val suggestState: StateFlow<SuggestState> = _suggestState.asStateFlow()

    private val _searchState = MutableStateFlow<SearchState>(SearchState.Idle)
    val searchState: StateFlow<SearchState> = _searchState.asStateFlow()

    private val _detailsState = MutableStateFlow<DetailsState>(DetailsState.Idle)
    val detailsState: StateFlow<DetailsState> = _detailsState.asStateFlow()

    private val _todayState = MutableStateFlow<TodayState>(TodayState.Idle)
    val todayState: StateFlow<TodayState> = _todayState.asStateFlow()

    /** Each feed that CreateFeed posted, as the server answered it. */
    private val _createdFeed = MutableSharedFlow<CreateFeedModel>()
    /**
     * With no replay and no buffer, emit waits until every current collector has taken the feed,
     * and a feed emitted while nothing collects is dropped.
     */
    val createdFeed: SharedFlow<CreateFeedModel> = _createdFeed.asSharedFlow()

    private val _notificationState = MutableStateFlow<NotificationState>(NotificationState.Idle)
    val notificationState: StateFlow<NotificationState> = _notificationState.asStateFlow()

    /** The profile last answered to GetProfile (MyPager shows it); null until one came. */
    private val _profileState = MutableStateFlow<ProfileModel?>(null)
    val profileState: StateFlow<ProfileModel?> = _profileState.asStateFlow()

    private val _spaceState = MutableStateFlow<SpaceState>(SpaceState.Idle)
    val spaceState: StateFlow<SpaceState> = _spaceState.asStateFlow()

    private val _topicState = MutableStateFlow<TopicState>(TopicState.Idle)
    val topicState: StateFlow<TopicState> = _topicState.asStateFlow()

    /** The answer of the last follow or unfollow: data 1 when the author is now followed. */
    private val _followState = MutableStateFlow(FollowModel())
    val followState: StateFlow<FollowModel> = _followState.asStateFlow()

    private val _likeState = MutableStateFlow(LikeState())
    val likeState: StateFlow<LikeState> = _likeState.asStateFlow()

    /** The user [checkUserId] looked up, with that user's space. */
    private val _checkedUser = MutableStateFlow(Pair(CheckedUser(), SpaceModel()))
    /**
     * Starts as CheckedUser() with id 0 and a default SpaceModel, the same shape checkUserId
     * writes when a lookup fails.
     */
    val checkedUser: StateFlow<Pair<CheckedUser, SpaceModel>> = _checkedUser.asStateFlow()

    /** The pictures the image screen shows, and which of them it opens at. */
    private val _picList = MutableStateFlow<List<String>>(listOf())
    val picList: StateFlow<List<String>> = _picList.asStateFlow()

    private val _picIndex = MutableStateFlow(0)
    val picIndex: StateFlow<Int> = _picIndex.asStateFlow()

    /** The replies of the feed last asked for by GetReply; Compose state, so readers recompose. */
    var replyPagingDataFlow: Flow<PagingData<ReplyData>>? by mutableStateOf(null)
        private set

    /** The replies to the reply last asked for by GetReplyDetail; Compose state as well. */
    var replyDetailPagingDataFlow: Flow<PagingData<ReplyData>>? by mutableStateOf(null)
        private set

    /** The home feed, page by page; a posted feed replaces it, so that it shows the post. */
    var indexPagingDataFlow: Flow<PagingData<IndexData>> by
        mutableStateOf(pager { page -> apiService.getIndex(page).data }.cachedIn(viewModelScope))
        /**
         * This first flow is cached in viewModelScope, so it lives until the view model is
         * cleared; later ones come from the "index" slot of replaceablePager.
         */
        private set

    /** The running job of each kind of loading event; a newer event of that kind replaces it. */
    private val latest = mutableMapOf<Class<*>, Job>()

    /** The scope each replaceable paging flow is cached in; replacing the flow cancels it. */
    private val pagingScopes = mutableMapOf<String, CoroutineScope>()

    /**
     * Events are received in order of arrival, and each is handled in its own child coroutine, so
     * a slow call never holds up the next event. For load events, the job is stored under the
     * event's class and the job it displaces is cancelled. The key is the class, not the
     * arguments, so GetSearch("a") followed by GetSearch("ab") cancels the first search, and its
     * late answer cannot overwrite the second. Cancelling a job that has already finished does
     * nothing.
     */
    init {
        viewModelScope.launch {
            for (event in channel) {
                val job = launch { handle(event) }
                if (event.isLoad()) {
                    latest.put(event.javaClass, job)?.cancel()
                }
            }
        }
        // These run alongside the event loop, so the sign-in hash fetch and the session check
        // start as soon as the view model exists.
        viewModelScope.launch { refreshRequestHash() }
        viewModelScope.launch { checkLogin() }
    }

    /** Loads whose older answer is of no use once a newer one is asked for. */
    private fun MainEvent.isLoad(): Boolean = when (this) {
        is MainEvent.GetDetails, is MainEvent.GetSearch, is MainEvent.GetSuggestSearch,
        is MainEvent.GetSpace, is MainEvent.GetTopic, MainEvent.GetNotification,
        is MainEvent.GetProfile, MainEvent.GetToday -> true

        else -> false
    }

    /**
     * Each branch writes only its own state, and the loop runs handlers concurrently, so events of
     * different kinds can be in flight at once.
     */
    private suspend fun handle(event: MainEvent) {
        when (event) {
            is MainEvent.GetDetails -> load(
                _detailsState, DetailsState.Loading,
                { apiService.getDetail(event.id) }, DetailsState::Success, DetailsState::Error,
            )

            is MainEvent.GetReply -> replyPagingDataFlow = replaceablePager("reply") { page ->
                apiService.getReplies(event.id, page).data
            }

            is MainEvent.GetReplyDetail -> replyDetailPagingDataFlow =
                replaceablePager("replyDetail") { page ->
                    apiService.getReplyDetail(event.id, page).data
                }

            // Page 1 is fetched inside load, so a failure becomes NotificationState.Error. On
            // success that page seeds the pager, which then does not fetch it again for its first
            // load.
            MainEvent.GetNotification -> load(
                _notificationState, NotificationState.Loading,
                { apiService.getNotifications(1).data },
                { firstPage ->
                    NotificationState.Success(replaceablePager("notification", firstPage) { page ->
                        apiService.getNotifications(page).data
                    })
                },
                NotificationState::Error,
            )

            is MainEvent.GetProfile -> {
                // Its avatar is the one shown for the signed-in user.
                val profile = call { apiService.getProfile(event.uid) } ?: return
                // Kept for whatever uid was asked for, not only the signed-in user's.
                _profileState.value = profile
                val signedIn = SharedPreferencesUtils.getInt(UID_KEY, -1, Constants.USER_INFO_PREFS)
                // signedIn is -1 when no UID is stored, and an empty avatar never replaces the
                // stored one.
                if (event.uid == signedIn && profile.data.userAvatar.isNotEmpty()) {
                    SharedPreferencesUtils.putString(
                        USER_AVATAR_KEY, profile.data.userAvatar, Constants.USER_INFO_PREFS
                    )
                }
            }

            is MainEvent.GetSpace -> load(
                _spaceState, SpaceState.Loading,
                { apiService.getSpace(event.uid) }, SpaceState::Success, SpaceState::Error,
            )

            is MainEvent.GetTopic -> load(
                _topicState, TopicState.Loading,
                { apiService.getTopic(event.topic) }, TopicState::Success, TopicState::Error,
            )

            is MainEvent.Like -> call { apiService.like(event.id) }
                ?.let { _likeState.value = LikeState(isLike = true) }

            is MainEvent.Unlike -> call { apiService.unlike(event.id) }
                ?.let { _likeState.value = LikeState(isLike = false) }

            is MainEvent.LoginAccount -> login(event)

            is MainEvent.CreateFeed -> call { apiService.createFeed(event.message) }
                ?.let {
                    // A blank server message falls back to a fixed success text.
                    toast(it.message.ifBlank { "发布成功" })
                    // The new flow makes readers of the home feed load from page 1 again, so the
                    // new post shows; taking the "index" slot cancels the cache of the flow it
                    // replaces.
                    indexPagingDataFlow = replaceablePager("index") { page -> apiService.getIndex(page).data }
                    _createdFeed.emit(it)
                }

            MainEvent.GetToday -> load(
                _todayState, TodayState.Loading,
                { apiService.getToday(1) }, TodayState::Success, TodayState::Error,
            )

            is MainEvent.GetSearch -> load(
                _searchState, SearchState.Loading,
                { apiService.search(event.keyword, 1) }, SearchState::Success, SearchState::Error,
            )

            is MainEvent.GetSuggestSearch -> load(
                _suggestState, SuggestState.Loading,
                { apiService.suggest(event.keyword) }, SuggestState::Success, SuggestState::Error,
            )
        }
    }

    /**
     * Signs in, then asks the server who the session belongs to, and keeps that user's UID and
     * avatar in User_Info_Prefs.
     */
    private suspend fun login(event: MainEvent.LoginAccount) {
        _loginState.value = LoginState.Loading
        try {
            // Any exception from this call or the info call below ends in the catch, which reports
            // it and fetches a new hash.
            val answer = apiService.login(event.hash, event.account, event.password, event.captcha)
            // An empty hash in the answer leaves the stored one as it was.
            if (answer.requestHash.isNotEmpty()) {
                _globalState.update { it.copy(requestHash = answer.requestHash) }
            }
            val info = apiService.getLoginInfo().data
            // The session info's uid is a string. When it is not a number above 0, the login
            // answer's session uid is used instead. Example: info uid "abc" with session uid 123
            // gives 123, while both at 0 give null and an error.
            val uid = info.uid.toIntOrNull()?.takeIf { it > 0 }
                ?: answer.session.uid.takeIf { it > 0 }
            if (uid == null) {
                _loginState.value = LoginState.Error(answer.message.ifBlank { "登录失败" })
                return
            }
            // Stored before isLogin turns true, so a screen reacting to isLogin already finds the
            // UID in preferences.
            storeUser(uid, info.userAvatar)
            _globalState.update { it.copy(isLogin = true) }
            _loginState.value = LoginState.Success(answer)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation, for example when the view model is cleared, is not
            // reported as a failed sign-in; CancellationException is an Exception, so the next
            // catch would take it.
            throw e
        } catch (e: Exception) {
            _loginState.value = LoginState.Error(ApiClient.errorMessage(e))
            // A hash may serve one attempt only; the next attempt gets a fresh one.
            refreshRequestHash()
        }
    }

    /** The sign-in page's request hash, which sign-in must send back. */
    private suspend fun refreshRequestHash() {
        // Quiet: no toast when the page cannot be fetched, and the old hash stays.
        val page = call(quiet = true) { apiService.getLoginPage() } ?: return
        _globalState.update { it.copy(requestHash = page.requestHash) }
    }

    /**
     * Whether the stored session is still signed in. If the server says it is not, the stored user
     * is forgotten; if the server cannot be reached, nothing changes.
     */
    private suspend fun checkLogin() {
        // Quiet, and a failed call returns before touching anything, so being offline keeps the
        // stored user.
        val info = call(quiet = true) { apiService.getLoginInfo() } ?: return
        // A uid that is not a number, or is not above 0, counts as signed out.
        val uid = info.data.uid.toIntOrNull()?.takeIf { it > 0 }
        if (uid != null) {
            storeUser(uid, info.data.userAvatar)
            _globalState.update { it.copy(isLogin = true) }
        } else if (loginState.value != LoginState.Loading && loginState.value !is LoginState.Success) {
            // Unless a sign-in made meanwhile has overtaken this answer.
            SharedPreferencesUtils.clear(Constants.USER_INFO_PREFS)
            _globalState.update { it.copy(isLogin = false) }
        }
    }

    /**
     * The UID is always written; an empty avatar leaves any stored avatar in place.
     */
    private fun storeUser(uid: Int, avatar: String) {
        SharedPreferencesUtils.putInt(UID_KEY, uid, Constants.USER_INFO_PREFS)
        if (avatar.isNotEmpty()) {
            SharedPreferencesUtils.putString(USER_AVATAR_KEY, avatar, Constants.USER_INFO_PREFS)
        }
    }

    /** Signs out: forgets the session cookies and the stored user, and fetches a new request hash. */
    fun logout() {
        // Cookies are deleted first, on the IO dispatcher so the database work stays off the main
        // thread, so the new request hash is fetched without the old session.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { cookieDao.deleteAll() }
            SharedPreferencesUtils.clear(Constants.USER_INFO_PREFS)
            // Resets isLogin and requestHash to GlobalState's defaults until refreshRequestHash
            // writes a new hash.
            _globalState.value = GlobalState()
            _loginState.value = LoginState.Idle
            refreshRequestHash()
        }
    }

    /**
     * Looks up the user [uid] through the user's space: [checkedUser] then holds the user (id 0 if
     * not found) and the space, which also goes to spaceState.
     */
    suspend fun checkUserId(uid: Int) {
        // call shows a toast and returns null on failure. A failed call or a space whose uid is 0
        // leaves spaceState untouched and reports CheckedUser() with id 0, along with whatever
        // space came back.
        val space = call { apiService.getSpace(uid) }
        if (space == null || space.data.uid == 0) {
            _checkedUser.value = Pair(CheckedUser(), space ?: SpaceModel())
            return
        }
        _spaceState.value = SpaceState.Success(space)
        _checkedUser.value = Pair(CheckedUser(space.data.uid, space.data.username), space)
    }

    /** Follows the author [uid], or unfollows when [isFollowed]; the answer goes to followState. */
    suspend fun followAuthor(uid: Int, isFollowed: Boolean) {
        // isFollowed true means the author is already followed, so the call unfollows; a failed
        // call leaves followState as it was.
        val answer = call {
            if (isFollowed) apiService.unfollow(uid) else apiService.follow(uid)
        } ?: return
        _followState.value = answer
    }

    /**
     * Likes the feed, or unlikes it when [isLiked]; likeState then says whether it is liked. The
     * call names a feed by its id: when [tid] is the shown detail's, that detail's id is sent.
     * [uid] is the feed's author and is not sent.
     */
    suspend fun likeThread(tid: Long, uid: Int, isLiked: Boolean) {
        val shown = (detailsState.value as? DetailsState.Success)?.detailsEntity?.data
        // The like calls take the feed's id rather than its tid. When tid matches the detail on
        // show, that detail's id is sent; otherwise tid itself is converted with toInt.
        val id = if (shown != null && shown.tid == tid) shown.id else tid.toInt()
        val answer = call { if (isLiked) apiService.unlike(id) else apiService.like(id) }
        if (answer != null) {
            // Set only after success: liking gives true and unliking gives false, while a failure
            // leaves likeState unchanged.
            _likeState.value = LikeState(isLike = !isLiked)
        }
    }

    /** Opens the image screen at picture [index] of the shown detail's pictures. */
    fun setPicIndex(index: Int) {
        (detailsState.value as? DetailsState.Success)?.let {
            // Without a successful detail the old picture list stays, and only the index changes.
            _picList.value = it.detailsEntity.data.picArr
        }
        _picIndex.value = index
    }

    /** Shows [picArr] on the image screen, opened at [index]. */
    fun showImage(index: Int, picArr: List<String>, navController: NavHostController) {
        // Both values are set before navigating, so they are in place when the image screen reads
        // them.
        _picList.value = picArr
        _picIndex.value = index
        // ScreenManager.ImageScreen's route ("image?tid={tid}") without its optional tid.
        navController.navigate(IMAGE_ROUTE)
    }

    /**
     * The feeds of the user [uid], page by page. A new call replaces the previous one's flow, so
     * keep the result (remember it) rather than calling this on every composition.
     */
    fun userFeedPagingDataFlow(uid: Int): Flow<PagingData<FeedData>> =
        replaceablePager("userFeed") { page -> apiService.getUserFeeds(uid, page).data }

    /**
     * The feeds of the topic [tag]'s tab [type] (the tab's pageName), page by page. Like
     * [userFeedPagingDataFlow], a new call replaces the previous one's flow.
     */
    fun topicFeedPagingDataFlow(tag: String, type: String): Flow<PagingData<FeedData>> =
        replaceablePager("topicFeed") { page -> apiService.getTopicFeeds(tag, type, page).data }

    /** Moves [state] to [loading], then to the answer of [call] or to the error it met. */
    private suspend fun <M, S> load(
        state: MutableStateFlow<S>,
        loading: S,
        call: suspend () -> M,
        success: (M) -> S,
        error: (String) -> S,
    ) {
        // Two writes in a row: a slow collector may see only the final state, since a StateFlow
        // keeps just its latest value.
        state.value = loading
        state.value = request(call, success, error)
    }

    private suspend fun <M, S> request(
        call: suspend () -> M,
        success: (M) -> S,
        error: (String) -> S,
    ): S = try {
        // success maps the answer to a state, and an exception thrown by success itself is caught
        // the same way.
        success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error(ApiClient.errorMessage(e))
    }

    /** The answer of [block], or null after telling the user (unless [quiet]) why it failed. */
    private suspend fun <M> call(quiet: Boolean = false, block: suspend () -> M): M? = try {
        // Used where an event has no Loading or Error state of its own; the null result lets
        // callers stop with ?: return or skip a ?.let.
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (!quiet) toast(ApiClient.errorMessage(e))
        null
    }

    private fun toast(text: String) {
        ToastUtils.showToast(getApplication(), text)
    }

    private fun <T : Any> pager(
        firstPage: List<T>? = null,
        load: suspend (page: Int) -> List<T>,
    ): Flow<PagingData<T>> {
        // Pager calls the factory for every new PageSource, at first load and after each refresh
        // or invalidation, and the first call takes firstPage and clears it. Example:
        // GetNotification's fetched page 1 serves the first source, and after a refresh the new
        // source gets null and loads page 1 from the server.
        var pendingFirstPage = firstPage
        // Twenty items per page and no placeholders, so the snapshot lists screens read hold only
        // loaded items.
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            // The page already fetched serves the first load only; a refresh fetches it again.
            PageSource(pendingFirstPage.also { pendingFirstPage = null }, load)
        }.flow
    }

    /** A paging flow cached until the next flow of the same [slot] replaces it. */
    private fun <T : Any> replaceablePager(
        slot: String,
        firstPage: List<T>? = null,
        load: suspend (page: Int) -> List<T>,
    ): Flow<PagingData<T>> {
        // Cancelling the old scope ends the old flow's cache, so each slot keeps at most one
        // cached flow.
        pagingScopes.remove(slot)?.cancel()
        // The scope is a child of viewModelScope's job, so clearing the view model cancels it.
        // Being a SupervisorJob, it keeps a failure inside it from cancelling the view model's
        // other work, and it takes viewModelScope's dispatcher.
        val scope = CoroutineScope(
            viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
        )
        pagingScopes[slot] = scope
        // cachedIn keeps loaded pages in this scope, so a collector that comes back after
        // recomposition gets them without reloading.
        return pager(firstPage, load).cachedIn(scope)
    }

    companion object {
        private const val PAGE_SIZE = 20

        private const val IMAGE_ROUTE = "image"

        /** The signed-in user's uid (Int) and avatar URL in Constants.USER_INFO_PREFS. */
        const val UID_KEY = "UID"
        const val USER_AVATAR_KEY = "USER_AVATAR"
    }
}
