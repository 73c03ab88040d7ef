/*
 * Builds an AlcoholConfirmInteractor for Koin, using the definition-function shape of a scope plus
 * parameters and resolving the repository from the given scope.
 */
package ru.x5.mrm.acceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.acceptance.data.alcoholAcceptanceConfirm.AlcoholConfirmRepository
import ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm.AlcoholConfirmInteractor

class AlcoholConfirmInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        // The ParametersHolder is never read; if no AlcoholConfirmRepository definition is visible
        // from the scope, scoped.get throws.
        return AlcoholConfirmInteractor(
            scoped.get<AlcoholConfirmRepository>()
        )
    }
}
