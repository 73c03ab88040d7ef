/*
 * Pauses the chat component's speech player whenever the lifecycle pauses; with isOneTime set it
 * unsubscribes on the first pause, so it pauses playback once.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Обрабатывает вызов [onPause] и ставит воспроизведение на паузу
 */
class DoOnPauseCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAiChatComponent
) : Lifecycle.Callbacks {
    override fun onPause() {
        if (isOneTime) lifecycle.unsubscribe(this)
        // Nothing happens when the component has no speech player.
        component.speechPlayer?.pauseForBackground()
    }
}
