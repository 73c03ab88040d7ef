/*
 * Declares pushing an event, force-closing a key and a suspending scope binding by key.
 */
package ru.x5.aura.mgk.common.utils.eventbus

interface MessageReceiver {

    fun <T : MessageEvent<T>> pushEvent(event: T): Boolean

    fun <T : MessageEvent<T>> forceClose(key: MessageEvent.Key<T>): Boolean

    suspend fun <T : MessageEvent<T>> bindToScope(key: MessageEvent.Key<T>)
}
