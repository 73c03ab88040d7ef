/*
 * Creates an AcceptanceRepository from a GkAuthApi and an ArrivalDao, both resolved from the
 * supplied Koin scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.acceptance.AcceptanceRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.auth.data.GkAuthApi

class AcceptanceRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Arguments are positional and must follow the repository constructor; scope.get fails if
        // either type has no definition in the scope.
        return AcceptanceRepository(
            scope.get<GkAuthApi>(),
            scope.get<ArrivalDao>()
        )
    }
}
