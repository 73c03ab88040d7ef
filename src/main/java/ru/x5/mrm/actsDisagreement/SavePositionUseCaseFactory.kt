/*
 * Builds a SavePositionUseCase when Koin invokes this definition, obtaining its one dependency
 * from the scope by the type inferred from its constructor.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SavePositionUseCase

class SavePositionUseCaseFactory : Function2<Scope, ParametersHolder, SavePositionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePositionUseCase =
        SavePositionUseCase(scope.get())
}
