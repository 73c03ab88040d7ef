/*
 * Provides an OrderDetailsStateManager constructed with the ResourceDelegate from the Koin scope,
 * in the same way as AcceptanceStateManagerFactory.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.orderDetails.OrderDetailsStateManager
import ru.x5.mrm.resources.ResourceDelegate

class OrderDetailsStateManagerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // ResourceDelegate is the only argument, and values in holder are not forwarded.
        return OrderDetailsStateManager(
            scope.get<ResourceDelegate>(),

            )
    }
}
