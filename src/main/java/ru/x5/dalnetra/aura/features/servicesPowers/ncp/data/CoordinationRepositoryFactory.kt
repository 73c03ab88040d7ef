/*
 * Builds a CoordinationRepositoryImpl from the scope's CoordinationApi and BudgetApi, so it
 * resolves the same BudgetApi type that BudgetRepositoryFactory takes for the budget repository.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CoordinationApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.coordination.CoordinationRepositoryImpl

object CoordinationRepositoryFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CoordinationRepositoryImpl(
            scope.get<CoordinationApi>(),
            scope.get<BudgetApi>()
        )
}
