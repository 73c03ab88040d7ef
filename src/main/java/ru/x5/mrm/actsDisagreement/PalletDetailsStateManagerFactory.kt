/*
 * Creates a PalletDetailsStateManager for Koin and gives it the ResourceDelegate resolved from the
 * scope. Definition parameters are ignored.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.PalletDetailsStateManager
import ru.x5.mrm.resources.ResourceDelegate

class PalletDetailsStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // ResourceDelegate is the only dependency taken from p1.
        return PalletDetailsStateManager(p1.get<ResourceDelegate>())
    }
}
