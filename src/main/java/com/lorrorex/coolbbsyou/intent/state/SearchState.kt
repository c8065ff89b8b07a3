/*
 * Holds one value at a time: Idle, Loading, Success with the parsed SearchModel, or Error with
 * text for the user, so results, spinner or message come from one when.
 */
package com.lorrorex.coolbbsyou.intent.state

import com.lorrorex.coolbbsyou.net.model.search.SearchModel

/**
 * The first page of search results.
 */
sealed class SearchState {
    data object Idle : SearchState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : SearchState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Success(val searchDataEntity: SearchModel) : SearchState()
    data class Error(val e: String) : SearchState()
}
