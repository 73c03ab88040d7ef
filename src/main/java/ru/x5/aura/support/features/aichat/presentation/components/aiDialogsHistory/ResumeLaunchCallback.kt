package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.launch

/*
При resume запускает корутину в scope компонента;
при isOneTime отписывается после первого вызова.
 */
internal class ResumeLaunchCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAiDialogsHistoryComponent,
    private val resumeBlock: suspend (DefaultAiDialogsHistoryComponent) -> Unit
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (isOneTime) lifecycle.unsubscribe(this)
        // resumeBlock runs in a coroutine, so onResume returns without waiting for it to finish.
        component.launch {
            resumeBlock(component)
        }
    }
}
