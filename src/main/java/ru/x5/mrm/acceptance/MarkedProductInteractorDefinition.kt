/*
 * Supplies Koin with a MarkedProductInteractor that combines two repositories,
 * MarkedProductRepository and OrderDetailsRepository, both resolved from the calling scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.markedProduct.MarkedProductRepository
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor

class MarkedProductInteractorDefinition : Function2<Scope, ParametersHolder, MarkedProductInteractor> {
    override fun invoke(it: Scope, p: ParametersHolder): MarkedProductInteractor {
        // Both repositories need their own definitions that this scope can reach. Their positional
        // order must match the interactor's constructor.
        return MarkedProductInteractor(
            it.get<MarkedProductRepository>(),
            it.get<OrderDetailsRepository>()
        )
    }
}
