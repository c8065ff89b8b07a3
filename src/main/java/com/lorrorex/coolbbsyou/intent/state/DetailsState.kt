/*
 * Moves from Idle to Loading, then to Success holding the parsed DetailModel or to Error holding
 * text for the user, so one when over it decides what the pane draws.
 */
package com.lorrorex.coolbbsyou.intent.state

import com.lorrorex.coolbbsyou.net.model.detail.DetailModel

/**
 * The feed detail shown in the detail pane.
 */
sealed class DetailsState {
    data object Idle : DetailsState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : DetailsState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Success(val detailsEntity: DetailModel) : DetailsState()
    data class Error(val e: String) : DetailsState()
}
