/*
 * Holds one value at a time: Idle, Loading, Success with the parsed SuggestSearchModel, or Error
 * with text for the user, so the suggestion list, a spinner or a message comes from one when.
 */
package com.lorrorex.coolbbsyou.intent.state

import com.lorrorex.coolbbsyou.net.model.suggest.SuggestSearchModel

/**
 * Search suggestions for the text typed so far.
 */
sealed class SuggestState {
    data object Idle : SuggestState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : SuggestState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Success(val suggestSearchEntity: SuggestSearchModel) : SuggestState()
    data class Error(val e: String) : SuggestState()
}
