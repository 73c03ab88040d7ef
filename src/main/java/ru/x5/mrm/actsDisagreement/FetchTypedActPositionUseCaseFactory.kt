/*
 * Builds a FetchTypedActPositionUseCase for Koin and wires in the act position details repository
 * found in the requesting scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.FetchTypedActPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class FetchTypedActPositionUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The repository lookup is the only dependency. p2 is left unread, so definition
        // parameters have no effect.
        return FetchTypedActPositionUseCase(p1.get<ActPositionDetailsRepository>())
    }
}
