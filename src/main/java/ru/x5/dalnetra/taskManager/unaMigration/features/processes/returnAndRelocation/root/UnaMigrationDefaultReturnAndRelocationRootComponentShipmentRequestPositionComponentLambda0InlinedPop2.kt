/*
 * Passes a position result on to the detail component once the stacks have changed, if that
 * component is now the active child. It does not read the two stacks it is given to find that
 * child. Instead it reads the active instance from the root component's current child stack. So
 * the result reaches the detail component only when the stack now shows a detail child on top.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.ShipmentRequestDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.ShipmentRequestPositionComponent

class
UnaMigrationDefaultReturnAndRelocationRootComponentShipmentRequestPositionComponentLambda0InlinedPop2(
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
    private val route: ShipmentRequestPositionComponent.Route
) : Function2<List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, Unit> {
    override operator fun invoke(
        newStack: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>
    ) {
        // The pop outcome is not used
        if (newStack.size < oldStack.size) {
        }

        // Hands the position result to the detail screen if it is now active
        val activeChild = component.childStack.value.active.instance
        // The safe cast gives null for any other kind of child, and then no intent is posted.
        val detailComponent = (activeChild as? UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentRequestDetailChild)?.component
        if (detailComponent != null)
          {
            // The stored route has to be a Route.Result, since the cast throws ClassCastException
            // for any other route.
            detailComponent.postIntent(
                ShipmentRequestDetailComponent.Intent.PositionChanged(
                    (route as
                        ShipmentRequestPositionComponent.Route.Result).result))
        }
    }
}
