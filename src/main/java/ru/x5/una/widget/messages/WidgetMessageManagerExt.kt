/*
 * Typed helpers that default the key to the type's canonical name, so one message per type can be
 * passed without naming a key.
 */
package ru.x5.una.widget.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

inline fun <reified T> MessageManager.getMessage(key: String? = null): T? {
    // The !! throws for anonymous or local classes, whose canonical name is null.
    val messageKey : String = key ?: T::class.java.canonicalName!!
    return getMessage(messageKey) as? T
}

inline fun <reified T> MessageManager.clearMessage(key: String? = null): Any? {
    val messageKey : String = key ?: T::class.java.canonicalName!!
    return clearMessage(messageKey)
}

inline fun <reified T> MessageManager.sendEvent(key: String?, message: T) =
    setMessage(key ?: T::class.java.canonicalName!!, message)

@Composable
inline fun <reified T> MessageManager.onMessage(key: String?, noinline onMessage: (T) -> Unit) {
    val event = getMessage<T>(key)
    LaunchedEffect(event) {
        event?.let(onMessage)
        // Clearing makes the event null, which restarts the effect once with nothing to deliver.
        clearMessage<T>(key)
    }
}
