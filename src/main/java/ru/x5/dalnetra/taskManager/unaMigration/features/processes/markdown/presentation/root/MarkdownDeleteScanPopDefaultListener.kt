/*
 * A stateless completion callback that receives the stack after and before a delete-scan pop, in
 * that order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

class MarkdownDeleteScanPopDefaultListener : (List<DefaultMarkdownRootComponent.Config>, List<DefaultMarkdownRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultMarkdownRootComponent.Config>,
        oldStack: List<DefaultMarkdownRootComponent.Config>
    ) {
        // A smaller newStack means the pop removed the top entry; equal sizes mean a one-entry
        // stack was left as it was.
        if (newStack.size < oldStack.size) {

        } else {

        }
    }
}
