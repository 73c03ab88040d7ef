package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent

/**
 * A stack change listener run after a pop navigation completes.
 * It tells both the detail and detail-scan components that the alcohol stamp was restored.
 */
class RestoreAlcoholStampListener(
    private val root: DefaultMarkdownRootComponent,
) : (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>,
    ) {
        // This check does not gate anything below: both components are notified on every completed
        // navigation, whether the stack shrank or not.
        val popped = newStack.size < oldStack.size
        if (popped) {
            // The outcome of the pop is not used
        }
        // Inform both detail and detail-scan components that an alcohol stamp has been restored
        root.markdownDetailComponent?.postIntent(
            MarkdownDetailComponent.Intent.AlcoholRestored
        )
        // Each component is notified independently; a null one is skipped without affecting the
        // other, and the detail component is told first.
        root.markdownDetailScanComponent?.postIntent(
            MarkdownDetailScanComponent.Intent.AlcoholRestored
        )
    }
}
