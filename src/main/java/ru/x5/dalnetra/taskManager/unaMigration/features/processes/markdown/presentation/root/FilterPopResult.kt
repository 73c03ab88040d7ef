/*
 * Stack-change callback that sends the filter carried by its route to the root's main component as
 * an ApplyFilter intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.MarkdownFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent.Config

/**
 * The root provides markdownMainComponent as the intent target, and the route must hold the filter
 * being applied.
 */
class FilterPopResult(
    private val root: DefaultMarkdownRootComponent,
    private val route: MarkdownFilterComponent.Route
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The filter is applied whether or not the stack actually shrank.
        when (newStack.size < oldStack.size) {
            else -> root.markdownMainComponent?.postIntent(
                MarkdownMainComponent.Intent.ApplyFilter(
                    (route as MarkdownFilterComponent.Route.BackWithResult).filter
                ),
            )
        }
    }
}
