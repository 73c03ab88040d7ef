/*
 * Declares a typed event flow subscribed to by message key.
 */
package ru.x5.aura.mgk.common.utils.eventbus

import kotlinx.coroutines.flow.Flow

interface MessageSender {
    fun <T : MessageEvent<T>> getSubscriptionFlow(key: MessageEvent.Key<T>): Flow<T>
}
