/*
 * Builds a MarkedProductRepository from the same GkAuthApi and ArrivalDao pair used by
 * AcceptanceRepositoryFactory, both resolved from the Koin scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.markedProduct.MarkedProductRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.auth.data.GkAuthApi

class MarkedProductRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Any parameters in holder are ignored.
        return MarkedProductRepository(
            scope.get<GkAuthApi>(),
            scope.get<ArrivalDao>()
        )
    }
}
