/*
 * Assembles an OrderDetailsRepository from six scope lookups: GkAuthApi, GkApi, GkKtorAuthApi,
 * ArrivalDao, AlcoholPackageDao and a DbTransaction.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi

class OrderDetailsRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The order must follow the constructor's parameters; if any of the six types has no
        // definition, resolution fails and no repository is built.
        return OrderDetailsRepository(
            scope.get<GkAuthApi>(),
            scope.get<GkApi>(),
            scope.get<GkKtorAuthApi>(),
            scope.get<ArrivalDao>(),
            scope.get<AlcoholPackageDao>(),
            scope.get<DbTransaction>()
        )
    }
}
