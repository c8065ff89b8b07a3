/*
 * Holds one value at a time: Idle, Loading, Success with the parsed TodayCoolModel, or Error with
 * text for the user, so a screen draws picks, spinner or message from one when.
 */
package com.lorrorex.coolbbsyou.intent.state

import com.lorrorex.coolbbsyou.net.model.today.TodayCoolModel

/**
 * Today's picks; loaded the first time anyone collects it.
 */
sealed class TodayState {
    data object Idle : TodayState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : TodayState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Success(val todayCoolEntity: TodayCoolModel) : TodayState()
    data class Error(val e: String) : TodayState()
}
