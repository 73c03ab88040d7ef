/*
 * Runs after a stack change and forwards the filter values held in the Apply route to the active
 * sealing actions screen. It posts a FilterResult intent built from the route's date, accompanying
 * sheet number and seal number. The route is captured at construction, so each instance always
 * sends the same values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.FilterComponent

class FilterResultCallback(
    private val component: UnaMigrationDefaultSealingRootComponent,
    private val route: FilterComponent.Route,
) : (
    List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>,
) -> Unit {

    override fun invoke(
        newStack: List<UnaMigrationDefaultSealingRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
        val isSuccess = newStack.size < oldStack.size
        if (isSuccess) {

        }
        // The active child is read after the change. If it is not a SealingActionsChild, the as?
        // cast gives null and nothing is sent.
        val sealingActions = component.stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.SealingActionsChild
        // The arguments are evaluated only when a component is present, which is when the route
        // casts run. At that point route must be FilterComponent.Route.Apply, and any other Route
        // throws ClassCastException.
        sealingActions?.component?.postIntent(
            SealingActionsComponent.Intent.FilterResult(
                date = (route as FilterComponent.Route.Apply).parameters.date,
                accompanyingSheetNumber = (route as FilterComponent.Route.Apply).parameters.accompanyingSheetNumber,
                sealNumber = (route as FilterComponent.Route.Apply).parameters.sealNumber
            ),
        )
    }
}
