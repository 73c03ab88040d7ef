/*
 * Builds an ActPositionDetailsInteractor for Koin. It takes the repository from the calling scope
 * and ignores any definition parameters.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ActPositionDetailsInteractor

class ActPositionDetailsInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Each invoke constructs a new interactor. p2 is never read, so parameters passed at
        // lookup are dropped.
        return ActPositionDetailsInteractor(p1.get<ActPositionDetailsRepository>())
    }
}
