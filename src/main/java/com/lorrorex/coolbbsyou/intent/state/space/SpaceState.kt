/*
 * Models a space load as one of four states: Idle, Loading, Success holding the SpaceModel, or
 * Error holding a message.
 */
package com.lorrorex.coolbbsyou.intent.state.space

import com.lorrorex.coolbbsyou.net.model.space.SpaceModel

sealed class SpaceState {
    data object Idle : SpaceState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : SpaceState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * The only case that carries loaded data.
     */
    data class Success(val spaceModel: SpaceModel) : SpaceState()
    data class Error(val e: String) : SpaceState()
}
