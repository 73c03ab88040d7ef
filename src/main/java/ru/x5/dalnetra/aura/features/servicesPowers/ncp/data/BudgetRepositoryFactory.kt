/*
 * Builds a BudgetRepositoryImpl from the scope's BudgetApi and StoreInfoStorage, as a Koin-style
 * definition function.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository.BudgetRepositoryImpl

object BudgetRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is declared as Any rather than the concrete class, and the parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        BudgetRepositoryImpl(
            scope.get<BudgetApi>(),
            scope.get<StoreInfoStorage>()
        )
}
