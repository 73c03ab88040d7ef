/*
 * Koin definition function producing an AddStampUseCase, whose single constructor argument is
 * looked up in the scope by its type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampUseCase

class AddStampUseCaseFactory : Function2<Scope, ParametersHolder, AddStampUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddStampUseCase =
        AddStampUseCase(scope.get())
}
