/*
 * After the stack changes, passes the filter states and creation date from the filter result route
 * to the owner's active application list component as a FiltersSelected intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent

internal class FiltersComponentResultHandler(
    private val owner: DefaultMarkdownIndigoComponent,
    private val route: MarkdownIndigoFilterComponent.Route
) : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultMarkdownIndigoComponent.Config>,
        oldStack: List<DefaultMarkdownIndigoComponent.Config>
    ) {
        // The pop success flag is not used; the selected filters are passed on regardless
        if (newStack.size < oldStack.size) {
        }
        // Nothing is posted when the owner has no active list component. The route must be a
        // Route.Result, or the cast throws ClassCastException. The later read of route.filters
        // relies on the smart cast that this cast sets up.
        owner.activeApplicationListComponent()
            ?.postIntent(
                MarkdownIndigoApplicationListComponent.Intent.FiltersSelected(
                    (route as MarkdownIndigoFilterComponent.Route.Result).filters.states,
                    route.filters.creationDate
                )
            )
    }
}
