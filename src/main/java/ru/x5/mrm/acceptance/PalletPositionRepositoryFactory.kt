/*
 * Creates a PalletPositionRepository for a Koin definition from four scope-resolved dependencies:
 * two GK APIs, a photo item repository and the arrival DAO, returning it as Any.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.positions.data.PalletPositionRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

/**
 * Factory to create [PalletPositionRepository]
 */
class PalletPositionRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Constructor arguments are positional, so GkApi, GkAuthApi, PhotoItemRepository and
     * ArrivalDao must stay in this order; any unresolvable dependency makes the whole call fail
     * before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PalletPositionRepository(
            scope.get<GkApi>(),
            scope.get<GkAuthApi>(),
            scope.get<PhotoItemRepository>(),
            scope.get<ArrivalDao>(),
        )
    }
}
