/*
 * A completion callback for a detail-scan pop that hands the scanned data to the root's detail
 * component. The data comes from the route given at construction and is posted as a
 * DetailScanResult intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent

/**
 * The route must be a Route.Result. Any other subtype makes the cast in invoke throw
 * ClassCastException when the detail component exists.
 */
class MarkdownDetailScanPopListener(
    private val rootComponent: DefaultMarkdownRootComponent,
    private val route: MarkdownDetailScanComponent.Route
) : (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {
    /**
     * When markdownDetailComponent is null, the safe call skips the whole argument, so neither the
     * cast nor the intent is evaluated.
     */
    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // The scan result is delivered whether or not the pop changed the stack
        rootComponent.markdownDetailComponent?.postIntent(
            MarkdownDetailComponent.Intent.DetailScanResult(
                (route as MarkdownDetailScanComponent.Route.Result).markdownDetailScanData
            )
        )
    }
}
