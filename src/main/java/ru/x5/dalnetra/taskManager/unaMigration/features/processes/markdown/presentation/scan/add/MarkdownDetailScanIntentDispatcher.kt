/*
 * Lets the component be passed as a plain function, so UI code can call it as a lambda and each
 * intent goes to postIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

internal class MarkdownDetailScanIntentDispatcher(
    private val component: MarkdownDetailScanComponent,
) : (MarkdownDetailScanComponent.Intent) -> Unit {
    override fun invoke(intent: MarkdownDetailScanComponent.Intent) {
        component.postIntent(intent)
    }
}
