/*
 * Posts the categories chosen in the selector to the root's filter component as a
 * CategoriesSelected intent when invoked with the new and old navigation stacks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.UnaMigrationLayoutFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.DefaultUnaMigrationLayoutRootComponent.Config

internal class CategoriesSelectedHandler(
    private val root: DefaultUnaMigrationLayoutRootComponent,
    private val route: CategoriesSelectorComponent.Route
) : (List<Config>, List<Config>) -> Unit {
    /**
     * The route must be Route.BackWithResult or the cast throws ClassCastException; if the root
     * has no filter component, the safe call posts nothing.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        when {
            newStack.size < oldStack.size -> {
            }

            else -> {}
        }
        // The pop result is ignored: the selection is posted either way
        root.filtersComponent?.postIntent(UnaMigrationLayoutFilterComponent.Intent.CategoriesSelected((route as CategoriesSelectorComponent.Route.BackWithResult).selectedCategories))
    }
}
