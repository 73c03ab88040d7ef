/*
 * Produces a ValidateStampUseCase in the Koin definition shape, fetching its sole dependency from
 * the given scope by type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ValidateStampUseCase

class ValidateStampUseCaseFactory2 : Function2<Scope, ParametersHolder, ValidateStampUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ValidateStampUseCase {
        return ValidateStampUseCase(scope.get())
    }
}
