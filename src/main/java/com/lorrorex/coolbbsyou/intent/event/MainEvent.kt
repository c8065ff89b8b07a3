/*
 * Names every request a screen can make of the main view model as one sealed type, so a when
 * expression over MainEvent must handle each case or carry an else branch, and adding a case
 * breaks such whens until they cover it. Requests with arguments are data classes, so two events
 * with equal arguments compare equal; those without arguments are data objects.
 */
package com.lorrorex.coolbbsyou.intent.event

/**
 * The requests the screens send through MainViewModel.channel. Each one is answered by a change of
 * the view model's matching state.
 */
sealed class MainEvent {

    /** A feed's detail, into detailsState. */
    data class GetDetails(val id: Int) : MainEvent()

    /** The replies of the feed [id], into replyPagingDataFlow. */
    data class GetReply(val id: Int) : MainEvent()

    /** The replies to the reply [id], into replyDetailPagingDataFlow. */
    data class GetReplyDetail(val id: Int) : MainEvent()

    /** The signed-in user's notifications, into notificationState. */
    data object GetNotification : MainEvent() {
        override fun toString(): String {
            return "GetNotification"
        }
    }

    /** The profile of [uid]; its avatar is kept as the signed-in user's avatar. */
    data class GetProfile(val uid: Int) : MainEvent()

    /** The space of [uid], into spaceState. */
    data class GetSpace(val uid: Int) : MainEvent()

    /** A topic by its title, into topicState. */
    data class GetTopic(val topic: String) : MainEvent()

    /**
     * Asks to like the feed [id]; the outcome is read from LikeState.
     */
    data class Like(val id: Int) : MainEvent()

    /**
     * Undoes a like on the feed [id]; LikeState turns false once it goes through.
     */
    data class Unlike(val id: Int) : MainEvent()

    /** Sign-in with the request hash of the sign-in page, into loginState and globalState. */
    data class LoginAccount(
        val hash: String,
        val account: String,
        val password: String,
        val captcha: String,
    ) : MainEvent()

    /**
     * Posts [message] as a new feed.
     */
    data class CreateFeed(val message: String) : MainEvent()

    /** The first page of results for [keyword], into searchState. */
    data class GetSearch(val keyword: String) : MainEvent()

    /** Suggestions for [keyword], into suggestState. */
    data class GetSuggestSearch(val keyword: String) : MainEvent()

    /** Today's picks, into todayState. */
    data object GetToday : MainEvent()
}
