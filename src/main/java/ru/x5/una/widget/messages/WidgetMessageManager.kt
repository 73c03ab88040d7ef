/*
 * Stores messages in a Compose snapshot state map, so composables that read a key recompose when
 * it changes.
 */
package ru.x5.una.widget.messages

import androidx.compose.runtime.mutableStateMapOf

/**
 * [WidgetMessageManager] - provides interaction messanger within single widget.
 */
class WidgetMessageManager : MessageManager {

    internal val messages = mutableStateMapOf<String, Any?>()

    override fun getMessage(key: String): Any? {
        return messages[key]
    }
    override fun setMessage(key: String, message: Any?) {
        messages[key] = message
    }
    override fun clearMessage(key: String): Any? {
        // Returns the removed value, or null if the key was absent.
        return messages.remove(key)
    }
}
