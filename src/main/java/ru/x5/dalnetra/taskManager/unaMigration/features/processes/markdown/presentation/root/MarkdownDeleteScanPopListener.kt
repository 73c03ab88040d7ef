/*
 * A completion callback for a delete-scan pop that tells the root's main component that a markdown
 * was deleted, by posting MarkdownDeleted to it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent

class MarkdownDeleteScanPopListener(
    private val rootComponent: DefaultMarkdownRootComponent
) : (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {
    /**
     * The safe call on markdownMainComponent skips posting when the root holds no main component.
     * No error is raised in that case, so the notice is simply lost.
     */
    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // The main screen is notified whether or not the pop changed the stack
        rootComponent.markdownMainComponent?.postIntent(MarkdownMainComponent.Intent.MarkdownDeleted)
    }
}
