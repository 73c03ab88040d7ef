/*
 * Builds a ConfirmBoxUseCase, asking the Koin scope for the single dependency its constructor
 * declares.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ConfirmBoxUseCase

class ConfirmBoxUseCaseFactory : Function2<Scope, ParametersHolder, ConfirmBoxUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmBoxUseCase {
        // The lookup fails with a Koin exception when that type is not registered.
        return ConfirmBoxUseCase(scope.get())
    }
}
