/*
 * Koin definition that builds a PalletsListStateManager with its resources dependency taken from
 * the scope; the passed parameters are not used.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.palletsList.PalletsListStateManager

class PalletsListStateManagerFactory: ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        PalletsListStateManager(
            resources = scope.get()
        )
}
