/*
 * Supplies Koin with an AlcoholBoxAcceptanceRepository. It resolves the same five collaborators,
 * in the same order, as the alcohol acceptance repository definition: ArrivalDao, GkAuthApi, two
 * alcohol DAOs and DbTransaction.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholBoxAcceptance.AlcoholBoxAcceptanceRepository
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.auth.data.GkAuthApi

class AlcoholBoxAcceptanceRepositoryDefinition : Function2<Scope, ParametersHolder, AlcoholBoxAcceptanceRepository> {
    override fun invoke(it: Scope, p: ParametersHolder): AlcoholBoxAcceptanceRepository {
        // The arguments are positional, so their order must follow the constructor. Each
        // dependency is looked up through the scope passed in as it.
        return AlcoholBoxAcceptanceRepository(
            it.get<ArrivalDao>(),
            it.get<GkAuthApi>(),
            it.get<AlcoholSetStampDao>(),
            it.get<AlcoholPackageDao>(),
            it.get<DbTransaction>()
        )
    }
}
