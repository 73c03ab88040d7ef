/*
 * Creates a PalletsOverviewRepository for a Koin definition from a GkAuthApi and the ArrivalDao,
 * both resolved from the supplied scope, and returns it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.palletsOverview.PalletsOverviewRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.auth.data.GkAuthApi

/**
 * Factory to create [PalletsOverviewRepository]
 */
class PalletsOverviewRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are passed positionally with the auth API before the DAO; parameters are ignored
     * and each call yields a new repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PalletsOverviewRepository(
            scope.get<GkAuthApi>(),
            scope.get<ArrivalDao>(),
        )
}
