package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

import kotlinx.coroutines.flow.Flow

/**
 * Компонент отвечающий за отображение небольших сообщений
 */
interface MessageComponent {
    val messages: Flow<BaseMessage>

    fun postMessage(message: BaseMessage)

    /**
     * Signals that the message currently shown has been dismissed.
     */
    fun onMessageDismissed()
}
