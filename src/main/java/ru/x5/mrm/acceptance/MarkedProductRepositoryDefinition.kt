/*
 * Supplies Koin with a MarkedProductRepository that holds the GkAuthApi client and the ArrivalDao
 * taken from the calling scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.markedProduct.MarkedProductRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.auth.data.GkAuthApi

class MarkedProductRepositoryDefinition : Function2<Scope, ParametersHolder, MarkedProductRepository> {
    override fun invoke(it: Scope, p: ParametersHolder): MarkedProductRepository {
        // Here the API comes first and the DAO second, which is the reverse of the alcohol
        // repository definitions. This order follows this repository's constructor.
        return MarkedProductRepository(
            it.get<GkAuthApi>(),
            it.get<ArrivalDao>()
        )
    }
}
