/*
 * Posts an Init intent carrying the scan data to the component on each lifecycle start. When
 * isOneTime is set, it does this only on the first start.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import com.arkivanov.essenty.lifecycle.Lifecycle
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData

private class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownDetailScanComponent,
    private val data: MarkdownDetailScanData
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before posting ensures later onStart calls never send Init again.
            lifecycle.unsubscribe(this)
        }
        component.postIntent(MarkdownDetailScanComponent.Intent.Init(data))
    }
}
