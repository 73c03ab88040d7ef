/*
 * Koin definition that builds a PalletsListRepository from three named dependencies, an API, a DAO
 * and a database transaction, all resolved from the scope by type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.palletsList.data.PalletsListRepository

class PalletsListRepositoryFactory : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PalletsListRepository(
            palletsListApi = scope.get(),
            palletsOfAcceptanceDao = scope.get(),
            dbTransaction = scope.get()
        )
    }
}
