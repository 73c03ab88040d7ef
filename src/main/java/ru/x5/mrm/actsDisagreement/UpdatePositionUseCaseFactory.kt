/*
 * Builds an UpdatePositionUseCase for Koin from the act position details repository in the given
 * scope. The parameter holder is not read.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UpdatePositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class UpdatePositionUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // As with the other use case factories here, each invoke returns a newly constructed
        // instance.
        return UpdatePositionUseCase(p1.get<ActPositionDetailsRepository>())
    }
}
