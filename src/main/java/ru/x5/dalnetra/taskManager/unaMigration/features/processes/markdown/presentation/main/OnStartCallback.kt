/*
 * Lifecycle callback that reloads the component's markdown list on start; when built as one-time,
 * it unsubscribes itself first, so only the first start triggers a reload.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownMainComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.loadMarkdownsInGK()
    }
}
