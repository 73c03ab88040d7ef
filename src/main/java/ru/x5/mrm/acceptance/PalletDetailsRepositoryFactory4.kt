/*
 * Constructs a PalletDetailsRepository from the scope's GkAuthApi and ArrivalDao, and looks up
 * only these two dependencies.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.palletDetails.PalletDetailsRepository
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.auth.data.GkAuthApi

class PalletDetailsRepositoryFactory4 : Function2<Scope, ParametersHolder, PalletDetailsRepository> {
  override fun invoke(scoped: Scope, parameters: ParametersHolder): PalletDetailsRepository {
    // The arguments are positional: the auth API comes first and the DAO second, as the
    // constructor expects.
    return PalletDetailsRepository(scoped.get<GkAuthApi>(), scoped.get<ArrivalDao>())
  }
}
