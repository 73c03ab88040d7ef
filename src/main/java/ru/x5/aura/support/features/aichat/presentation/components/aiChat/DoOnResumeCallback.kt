/*
 * Posts the Init intent to the chat component on each resume; with isOneTime set it unsubscribes
 * on the first resume, so Init is posted only once.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Обрабатывает вызов [onResume] и отправляет интент инициализации
 */
class DoOnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAiChatComponent
) : Lifecycle.Callbacks {

    override fun onResume() {
        // Unsubscribing comes before posting the intent.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.postIntent(AiChatComponent.Intent.Init)
    }
}
