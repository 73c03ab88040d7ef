/*
 * Creates an OrderDetailsInteractor whose only dependency, an OrderDetailsRepository, is looked up
 * in the Koin scope passed to invoke.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository
import ru.x5.mrm.acceptance.domain.orderDetails.OrderDetailsInteractor

class OrderDetailsInteractorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // A new interactor is built on every call.
        return OrderDetailsInteractor(
            scope.get<OrderDetailsRepository>(),
        )
    }
}
