/*
 * Koin definition that builds a PalletsListInteractor from two positional scope lookups, each
 * resolved by the type of the matching constructor parameter.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.palletsList.domain.PalletsListInteractor

class PalletsListInteractorFactory : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        PalletsListInteractor(
            scope.get(),
            scope.get()
        )
}
