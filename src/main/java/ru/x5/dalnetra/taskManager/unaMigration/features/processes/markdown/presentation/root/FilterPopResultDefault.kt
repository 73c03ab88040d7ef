/*
 * Stack-change callback for the filter pop that performs no action on either stack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent.Config

class FilterPopResultDefault : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The when has only an else branch, so the size comparison never changes the outcome.
        when (newStack.size < oldStack.size) {
            else -> Unit
        }
    }
}
