/*
 * Supplies Koin with an AlcoholAcceptanceRepository whose five collaborators are all resolved from
 * the calling scope when invoke runs: the arrival DAO, the GkAuthApi client, the two alcohol DAOs
 * and DbTransaction.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholAcceptance.AlcoholAcceptanceRepository
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.auth.data.GkAuthApi

class AlcoholAcceptanceRepositoryDefinition : Function2<Scope, ParametersHolder, AlcoholAcceptanceRepository> {
    override fun invoke(it: Scope, p: ParametersHolder): AlcoholAcceptanceRepository {
        // The arguments are passed by position, so their order must follow the constructor's
        // parameter list. Each get fails if that type has no definition in the graph.
        return AlcoholAcceptanceRepository(
            it.get<ArrivalDao>(),
            it.get<GkAuthApi>(),
            it.get<AlcoholSetStampDao>(),
            it.get<AlcoholPackageDao>(),
            it.get<DbTransaction>()
        )
    }
}
