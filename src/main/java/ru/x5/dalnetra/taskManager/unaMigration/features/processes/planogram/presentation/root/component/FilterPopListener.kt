/*
 * Sends the filter chosen on the filter screen to the list screen after a stack change. Holding
 * the root and the route, invoke checks the root's currently active child. Only when that child is
 * a ListChild does its component receive a FilterResult intent with the route's filter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component.PlanogramListComponent

class FilterPopListener(
    private val root: DefaultPlanogramRootComponent,
    private val route: PlanogramFilterComponent.Route
) : (List<DefaultPlanogramRootComponent.Config>, List<DefaultPlanogramRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultPlanogramRootComponent.Config>,
        oldStack: List<DefaultPlanogramRootComponent.Config>
    ) {
        val change = newStack.size < oldStack.size
        // Any other active child makes the as? cast yield null, so nothing is sent.
        val listComponent = root.stack.value.active.instance as? PlanogramRootComponent.Child.ListChild
        // The route must be ApplyFilter, or the cast throws ClassCastException.
        listComponent?.component?.postIntent(
            PlanogramListComponent.Intent.FilterResult(
                (route as PlanogramFilterComponent.Route.ApplyFilter).filter
            )
        )
    }

}
