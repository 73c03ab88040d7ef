/*
 * Assembles an OrderDetailsRepository from six lookups in the given Koin scope: GkAuthApi, GkApi,
 * GkKtorAuthApi, ArrivalDao, AlcoholPackageDao and DbTransaction.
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

class OrderDetailsRepositoryFactory8 : Function2<Scope, ParametersHolder, OrderDetailsRepository> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): OrderDetailsRepository {
    // The arguments are positional, so the lookup order must match the constructor's parameter
    // list; if any one of the six types has no definition, the whole call throws.
    return OrderDetailsRepository(
        scoped.get<GkAuthApi>(), scoped.get<GkApi>(), scoped.get<GkKtorAuthApi>(), scoped.get<ArrivalDao>(), scoped.get<AlcoholPackageDao>(),
        scoped.get<DbTransaction>()
    )
  }
}
