/*
 * Supplies Koin with a state manager for the incoming list.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model.IncomingListStateManager

/** State manager for Incoming list*/
class Lambda6IncomingListStateManagerFactory : Function2<Scope, ParametersHolder, IncomingListStateManager> {
    /**
     * Takes no dependencies; the scope and parameters are ignored and a new instance is returned
     * on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncomingListStateManager =
        IncomingListStateManager()
}
