/*
 * Koin definition function that builds an ActPositionListInteractor, resolving its single
 * constructor dependency from the scope by the parameter's type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActPositionListInteractor

class ActPositionListInteractorFactory : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ActPositionListInteractor(scope.get())
}
