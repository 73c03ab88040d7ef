/*
 * Assembles an AlcoholPackageAcceptanceRepository from five scope lookups: the auth API, the
 * package and set-stamp DAOs, the transaction helper and the arrival DAO.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageAcceptanceRepository
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.auth.data.GkAuthApi

class AlcoholPackageAcceptanceRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // The get calls are positional and carry explicit types, so swapping two of them produces
        // a type mismatch at compile time rather than a wrong wiring at runtime; the
        // ParametersHolder is unused.
        return AlcoholPackageAcceptanceRepository(
            scoped.get<GkAuthApi>(),
            scoped.get<AlcoholPackageDao>(),
            scoped.get<AlcoholSetStampDao>(),
            scoped.get<DbTransaction>(),
            scoped.get<ArrivalDao>()
        )
    }
}
