/*
 * Creates an ActMarkingScanDeleteStateManager, resolving its ResourceDelegate from the Koin scope
 * handed to invoke.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.ActMarkingScanDeleteStateManager
import ru.x5.mrm.resources.ResourceDelegate

class ActsDisagreement22ActMarkingScanDeleteStateManagerFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The wiring mirrors the add-state factory: params is unused, and each call constructs a new
     * manager.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ActMarkingScanDeleteStateManager(
            scope.get<ResourceDelegate>(),
        )
}
