/*
 * Koin definition that returns a fresh ConfirmActPositionListStateManager on each call, with no
 * dependencies taken from the scope and the passed parameters ignored.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListStateManager

class ConfirmActPositionListStateManagerFactory : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ConfirmActPositionListStateManager()
}
