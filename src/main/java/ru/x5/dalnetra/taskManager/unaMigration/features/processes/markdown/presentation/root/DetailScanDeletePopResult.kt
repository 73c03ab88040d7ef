/*
 * Stack-change callback that forwards the scan-delete data held by its route to the root's detail
 * component as a DetailScanDeleteResult intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete.MarkdownDetailScanDeleteComponent

/**
 * The root supplies the markdownDetailComponent that receives the intent, and the route supplies
 * the data being sent.
 */
class DetailScanDeletePopResult(
    private val root: DefaultMarkdownRootComponent,
    private val route: MarkdownDetailScanDeleteComponent.Route
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The result is delivered whether or not the stack actually shrank.
        when (newStack.size < oldStack.size) {
            else -> root.markdownDetailComponent?.postIntent(
                MarkdownDetailComponent.Intent.DetailScanDeleteResult(
                    (route as MarkdownDetailScanDeleteComponent.Route.Result).markdownDetailScanData
                ),
            )
        }
    }
}
