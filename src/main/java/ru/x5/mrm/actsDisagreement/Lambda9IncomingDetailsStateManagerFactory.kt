/*
 * Creates the incoming-details state manager for Koin and supplies it with the resource delegate
 * from the scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsStateManager
import ru.x5.mrm.resources.ResourceDelegate

/** State manager for Incoming Details*/
class Lambda9IncomingDetailsStateManagerFactory : Function2<Scope, ParametersHolder, IncomingDetailsStateManager> {
    /**
     * Unlike the other state-manager factories here, this one needs a dependency; the parameters
     * remain unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncomingDetailsStateManager =
        IncomingDetailsStateManager(scope.get<ResourceDelegate>())
}
