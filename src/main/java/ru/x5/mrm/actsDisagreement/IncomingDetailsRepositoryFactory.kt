/*
 * Builds an IncomingDetailsRepository by resolving its five dependencies from a Koin scope,
 * matching the (Scope, ParametersHolder) -> Any shape of a Koin definition.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data.IncomingDetailsApi
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data.IncomingDetailsRepository
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.dao.PalletWithCountPositionDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.auth.data.GkAuthApi

class IncomingDetailsRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The parameters are ignored, and Koin throws if any of the types is not registered in the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are passed by position, so they must stay in the repository constructor's
        // order; the null qualifiers select the unnamed binding of each type.
        return IncomingDetailsRepository(
            scope.get<GkAuthApi>(GkAuthApi::class, null, null),
            scope.get<DbTransaction>(DbTransaction::class, null, null),
            scope.get<PalletWithCountPositionDao>(PalletWithCountPositionDao::class, null, null),
            scope.get<IncomingDetailsApi>(IncomingDetailsApi::class, null, null),
            scope.get<IncomingDao>(IncomingDao::class, null, null),
        )
    }
}
