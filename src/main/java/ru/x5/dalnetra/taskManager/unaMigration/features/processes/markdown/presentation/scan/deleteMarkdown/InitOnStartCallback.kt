/*
 * Lifecycle callback that posts an Init intent with the given scan data to the delete-scan
 * component each time the lifecycle reaches the started state. When isOneTime is set, it removes
 * itself on the first start, before posting.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData

/**
 * onStart-коллбек.
 * Отправляет Intent.Init при запуске; при isOneTime отписывается после первого срабатывания.
 */
class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownDeleteScanComponent,
    private val data: MarkdownDeleteScanData,
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Because it unsubscribes first, a one-time callback does not fire again on later starts,
        // such as returning from the background. With isOneTime false, every onStart re-posts Init
        // with the same data.
        if (isOneTime) {
            lifecycle.unsubscribe(callbacks = this)
        }

        component.postIntent(
            intent = MarkdownDeleteScanComponent.Intent.Init(markdownDeleteScanData = data)
        )
    }
}
