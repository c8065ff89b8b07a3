/*
 * Represents the reply-detail load as exactly one of four states: Idle, Loading, Error with a
 * message, or Success with the ReplyModel.
 */
package com.lorrorex.coolbbsyou.intent.state.replyDetail

import com.lorrorex.coolbbsyou.net.model.reply.ReplyModel

sealed class ReplyDetailState {
    data object Idle : ReplyDetailState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : ReplyDetailState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * Carries the failure as a plain string, not a Throwable.
     */
    data class Error(val e: String) : ReplyDetailState()
    data class Success(val replyModel: ReplyModel) : ReplyDetailState()
}
