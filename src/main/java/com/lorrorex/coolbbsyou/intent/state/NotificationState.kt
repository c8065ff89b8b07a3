/*
 * Holds one of four values at a time; in Success the list is the pager flow, so Paging fetches
 * pages after the first as the screen collects it, and their load failures show as Paging load
 * states inside that flow.
 */
package com.lorrorex.coolbbsyou.intent.state

import androidx.paging.PagingData
import com.lorrorex.coolbbsyou.net.model.nofitication.Data
import kotlinx.coroutines.flow.Flow

/**
 * Notifications: Success carries a paging flow whose first page has already loaded.
 */
sealed class NotificationState {
    data object Idle : NotificationState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : NotificationState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Success(val pager: Flow<PagingData<Data>>) : NotificationState()
    data class Error(val e: String) : NotificationState()
}
