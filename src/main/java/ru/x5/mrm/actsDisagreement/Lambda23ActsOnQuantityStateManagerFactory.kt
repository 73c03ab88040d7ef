/*
 * Supplies Koin with a state manager for the acts-on-quantity list.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityStateManager

/** State manager for Acts On Quantity*/
class Lambda23ActsOnQuantityStateManagerFactory : Function2<Scope, ParametersHolder, ActsOnQuantityStateManager> {
    /**
     * Ignores both the scope and the parameters and returns a new instance on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActsOnQuantityStateManager =
        ActsOnQuantityStateManager()
}
