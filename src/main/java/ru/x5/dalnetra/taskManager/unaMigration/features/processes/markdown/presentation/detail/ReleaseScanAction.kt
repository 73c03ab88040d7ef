/*
 * Adapts the component's releaseScan into a () -> Unit value that can be passed as a plain
 * callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

class ReleaseScanAction(
    private val component: DefaultMarkdownDetailComponent,
) : () -> Unit {

    override fun invoke() {
        component.releaseScan()
    }
}
