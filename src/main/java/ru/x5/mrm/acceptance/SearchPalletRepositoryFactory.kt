/*
 * Builds a SearchPalletRepository for Koin, combining the auth API with the arrival DAO taken from
 * the given scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.searchPallet.SearchPalletRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.auth.data.GkAuthApi

class SearchPalletRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // The two lookups fill the constructor in order, and a missing definition for either makes
        // scoped.get throw.
        return SearchPalletRepository(
            scoped.get<GkAuthApi>(),
            scoped.get<ArrivalDao>()
        )
    }
}
