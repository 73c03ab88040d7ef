/*
 * Koin definition that builds an ActPositionListInteractor the same way
 * ActPositionListInteractorFactory does: one dependency from the scope, with the parameters
 * ignored.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActPositionListInteractor

class ConfirmActPositionListInteractorFactory : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ActPositionListInteractor(scope.get())
    }
}
