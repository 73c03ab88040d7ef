/*
 * Lifecycle callback that posts an Init intent with the scan data whenever the lifecycle starts.
 * With isOneTime set it unsubscribes itself first, so only the first start initializes the
 * component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownPreDetailScanData

private class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownPreDetailScanComponent,
    private val data: MarkdownPreDetailScanData
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.postIntent(MarkdownPreDetailScanComponent.Intent.Init(data))
    }
}
