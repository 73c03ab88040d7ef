package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import com.arkivanov.essenty.lifecycle.Lifecycle

/** При resume загружает диалоги; при isOneTime отписывается после первого вызова */

internal class ResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAiDialogsHistoryComponent
) : Lifecycle.Callbacks {
    override fun onResume() {
        // Unsubscribing before loading means a one-time callback never fires again, even if
        // loadDialogs throws.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.loadDialogs()
    }
}
