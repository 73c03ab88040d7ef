package ru.x5.una.kmp.core.base.presentation.component.message

import kotlinx.coroutines.flow.Flow

/**
 * A component that posts short messages; null in [messages] means nothing is shown.
 */
interface MessageComponent<Message : BaseMessage> {
    val messages: Flow<BaseMessage?>

    fun <Message : BaseMessage> MessageComponent<Message>.postMessage(message: BaseMessage)

    /**
     * Signals that the message on screen has been closed.
     */
    fun messageDismissed()
}
