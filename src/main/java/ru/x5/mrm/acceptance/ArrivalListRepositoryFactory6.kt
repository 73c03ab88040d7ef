/*
 * Creates an ArrivalListRepository from three lookups in the given Koin scope: a GkAuthApi, an
 * ArrivalDao and a DbTransaction.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.arrivalList.ArrivalListRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.auth.data.GkAuthApi

class ArrivalListRepositoryFactory6 : Function2<Scope, ParametersHolder, ArrivalListRepository> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): ArrivalListRepository {
    // The arguments are positional, so the lookup order must match the repository constructor; a
    // missing definition makes invoke throw.
    return ArrivalListRepository(scoped.get<GkAuthApi>(), scoped.get<ArrivalDao>(), scoped.get<DbTransaction>())
  }
}
