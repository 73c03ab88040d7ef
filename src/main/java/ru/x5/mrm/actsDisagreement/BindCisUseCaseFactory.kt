/*
 * Koin definition that produces a BindCisUseCase around the act position details repository
 * resolved from the current scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.BindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class BindCisUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Parameters in p2 are ignored, so every instance gets whatever repository the scope
        // provides.
        return BindCisUseCase(p1.get<ActPositionDetailsRepository>())
    }
}
