/*
 * Koin definition that returns a new ActPositionListStateManager on each call, taking nothing from
 * the scope or the passed parameters.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListStateManager

class ActPositionListStateManagerFactory : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ActPositionListStateManager()
}
