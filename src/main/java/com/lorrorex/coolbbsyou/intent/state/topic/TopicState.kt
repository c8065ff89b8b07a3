/*
 * Tracks a topic load through Idle, Loading, Success with the TopicModel, or Error with a message;
 * being sealed, all its subclasses are declared here.
 */
package com.lorrorex.coolbbsyou.intent.state.topic

import com.lorrorex.coolbbsyou.net.model.topic.TopicModel

sealed class TopicState {
    data object Idle : TopicState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object Loading : TopicState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data class Success(val topicModel: TopicModel) : TopicState()
    data class Error(val e: String) : TopicState()
}
