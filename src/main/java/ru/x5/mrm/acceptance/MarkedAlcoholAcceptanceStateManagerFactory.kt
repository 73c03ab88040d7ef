/*
 * Creates a MarkedAlcoholAcceptanceStateManager for Koin from the scope's ResourceDelegate.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceStateManager
import ru.x5.mrm.resources.ResourceDelegate

class MarkedAlcoholAcceptanceStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // Nothing but the ResourceDelegate is resolved, so this factory depends on that single
        // definition being registered.
        return MarkedAlcoholAcceptanceStateManager(
            scoped.get<ResourceDelegate>()
        )
    }
}
