/*
 * Assembles the incoming-list repository for Koin from a database transaction, the incoming DAO
 * and the incoming-list API.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.IncomingListApi
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.IncomingListRepository
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.db.DbTransaction

/** Repository for Incoming */
class Lambda6IncomingListRepositoryFactory : Function2<Scope, ParametersHolder, IncomingListRepository> {
    /**
     * The three dependencies are resolved from the given scope in constructor order; the
     * parameters are unused, so every call returns a new repository wired the same way.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncomingListRepository =
        IncomingListRepository(scope.get<DbTransaction>(), scope.get<IncomingDao>(), scope.get<IncomingListApi>())
}
