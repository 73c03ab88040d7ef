/*
 * Builds a ShortageConfirmUseCase, obtaining its one constructor dependency from the Koin scope by
 * type inference.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ShortageConfirmUseCase

class ShortageConfirmUseCaseFactory : Function2<Scope, ParametersHolder, ShortageConfirmUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShortageConfirmUseCase {
        return ShortageConfirmUseCase(scope.get())
    }
}
