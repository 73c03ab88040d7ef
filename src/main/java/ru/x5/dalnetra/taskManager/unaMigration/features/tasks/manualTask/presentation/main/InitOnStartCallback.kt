/*
 * Lifecycle callback that posts an Init intent with the task id and the component's system code
 * when the screen starts.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultManualTaskComponent,
    private val taskId: String,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing first makes a one-time callback fire only on the first start; otherwise
        // every restart posts Init again.
        if (isOneTime) lifecycle.unsubscribe(this)
        // Добавляем систему ПРИ СТАРТЕ ЭКРАНА
        component.postIntent(ManualTaskComponent.Intent.Init(taskId, component.systemCode))
    }
}
