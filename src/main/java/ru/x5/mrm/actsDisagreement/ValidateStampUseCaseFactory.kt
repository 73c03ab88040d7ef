/*
 * Constructs a ValidateStampUseCase for Koin, resolving its constructor dependency from the scope
 * by type each time the definition is invoked.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ValidateStampUseCase

class ValidateStampUseCaseFactory : Function2<Scope, ParametersHolder, ValidateStampUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidateStampUseCase =
        ValidateStampUseCase(scope.get())
}
