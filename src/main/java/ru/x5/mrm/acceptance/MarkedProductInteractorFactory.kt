/*
 * Produces a MarkedProductInteractor wired to two repositories, MarkedProductRepository and
 * OrderDetailsRepository, each resolved from the Koin scope given to invoke.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.markedProduct.MarkedProductRepository
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor

class MarkedProductInteractorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Arguments are positional: the marked-product repository comes first and the order
        // details repository second.
        return MarkedProductInteractor(
            scope.get<MarkedProductRepository>(),
            scope.get<OrderDetailsRepository>()
        )
    }
}
