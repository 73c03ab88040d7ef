/*
 * A lifecycle callback that posts an Init intent with the scan data to the delete component when
 * the lifecycle starts. If isOneTime is set, it unsubscribes itself first, so later starts post
 * nothing. It must be subscribed to the same lifecycle it was given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownDeleteScanDeleteComponent,
    private val scanData: MarkdownDetailScanData,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(MarkdownDetailScanDeleteComponent.Intent.Init(scanData))
    }
}
