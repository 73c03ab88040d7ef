/*
 * Passes the categories chosen on the selector screen to the filter screen once a stack change has
 * completed. The root and the route are fixed at construction. On invoke, the listener looks at
 * the root's active child and, if it is a filter child, posts a CategoryCheckChange intent
 * carrying the route's selected category ids.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component.CategoriesSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent

class CategoriesSelectorPopListener(
    private val root: DefaultPlanogramRootComponent,
    private val route: CategoriesSelectorComponent.Route
) : (List<DefaultPlanogramRootComponent.Config>, List<DefaultPlanogramRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultPlanogramRootComponent.Config>,
        oldStack: List<DefaultPlanogramRootComponent.Config>
    ) {
        val change = newStack.size < oldStack.size
        // The active child is read from the root's stack at call time. If it is not a FilterChild,
        // the as? cast gives null and no intent is posted.
        val filterComponent = root.stack.value.active.instance as? PlanogramRootComponent.Child.FilterChild
        // The route must be BackWithResult, or the cast throws ClassCastException.
        filterComponent?.component
            ?.postIntent(
                PlanogramFilterComponent.Intent.CategoryCheckChange(
                    (route as CategoriesSelectorComponent.Route.BackWithResult).selectedCategoryIds
                )
            )
    }

}
