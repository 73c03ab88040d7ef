/*
 * Koin definition that builds an UnbindAllCisesUseCase on top of the act position details
 * repository resolved from the calling scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UnbindAllCisesUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class UnbindAllCisesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The same repository type also backs the bind, fetch-typed and update use case factories
        // in this package.
        return UnbindAllCisesUseCase(p1.get<ActPositionDetailsRepository>())
    }
}
