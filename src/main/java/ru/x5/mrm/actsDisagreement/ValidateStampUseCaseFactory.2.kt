/*
 * Creates a ValidateStampUseCase for Koin, with its single constructor argument resolved from the
 * scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ValidateStampUseCase

class ValidateStampUseCaseFactory : Function2<Scope, ParametersHolder, ValidateStampUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ValidateStampUseCase {
        // A missing registration surfaces here as a Koin exception at resolution time.
        return ValidateStampUseCase(scope.get())
    }
}
