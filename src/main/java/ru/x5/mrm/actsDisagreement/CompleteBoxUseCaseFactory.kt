/*
 * Creates a CompleteBoxUseCase for Koin, pulling its sole constructor dependency from the scope,
 * with the type inferred from the constructor.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CompleteBoxUseCase

class CompleteBoxUseCaseFactory : Function2<Scope, ParametersHolder, CompleteBoxUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompleteBoxUseCase =
        CompleteBoxUseCase(scope.get())
}
