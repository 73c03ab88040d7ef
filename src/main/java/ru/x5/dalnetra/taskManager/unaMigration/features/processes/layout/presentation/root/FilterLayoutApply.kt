/*
 * Applies the filter screen's result to the root's active layout component. When invoked with the
 * new and old stacks, it maps the route's selected categories to their ids and posts that list in
 * an ApplyFilter intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.UnaMigrationLayoutFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.UnaMigrationLayoutComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.DefaultUnaMigrationLayoutRootComponent.Config

internal class FilterLayoutApply(
    private val root: DefaultUnaMigrationLayoutRootComponent,
    private val route: UnaMigrationLayoutFilterComponent.Route
) : (List<Config>, List<Config>) -> Unit {
    /**
     * The route must be Route.Result or the cast throws ClassCastException; with no active layout
     * component, the safe call posts nothing.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        when {
            newStack.size < oldStack.size -> {
            }

            else -> {}
        }
        // The pop result is ignored: the filter is applied either way
        root.layoutActiveComponent?.postIntent(
            UnaMigrationLayoutComponent.Intent.ApplyFilter(
                (route as UnaMigrationLayoutFilterComponent.Route.Result).layoutFilters.categories.map { it.id }
            )
        )
    }
}
