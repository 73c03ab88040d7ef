/*
 * Produces an AlcoholConfirmStateManager from the scope's ResourceDelegate, matching Koin's
 * definition signature.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.AlcoholConfirmStateManager
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholConfirmStateManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // Only the ResourceDelegate is looked up, and the passed parameters are ignored.
        return AlcoholConfirmStateManager(
            scoped.get<ResourceDelegate>()
        )
    }
}
