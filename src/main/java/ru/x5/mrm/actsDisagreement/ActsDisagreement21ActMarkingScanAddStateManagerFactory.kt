/*
 * Builds an ActMarkingScanAddStateManager for Koin, taking its single ResourceDelegate dependency
 * from the scope that resolves it.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.ActMarkingScanAddStateManager
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Its shape matches a Koin definition: a function of Scope and ParametersHolder that returns the
 * instance.
 */
class ActsDisagreement21ActMarkingScanAddStateManagerFactory :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * The params are ignored, and get throws if the scope has no ResourceDelegate definition; each
     * invocation constructs a new manager.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ActMarkingScanAddStateManager(
            scope.get<ResourceDelegate>(),
        )
}
