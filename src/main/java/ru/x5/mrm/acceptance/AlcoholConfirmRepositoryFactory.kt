/*
 * Creates an AlcoholConfirmRepository as a Koin definition function, pulling the auth API, the
 * alcohol package DAO and the database transaction helper from the given scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholAcceptanceConfirm.AlcoholConfirmRepository
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.auth.data.GkAuthApi

class AlcoholConfirmRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // Each lookup is by explicit type and fills the constructor slot in order; every call
        // builds a new repository, returned typed only as Any.
        return AlcoholConfirmRepository(
            scoped.get<GkAuthApi>(),
            scoped.get<AlcoholPackageDao>(),
            scoped.get<DbTransaction>()
        )
    }
}
