/*
 * Creates an AddStampUseCase for Koin, resolving its one constructor argument from the scope by
 * type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampUseCase

class AddStampUseCaseFactory : Function2<Scope, ParametersHolder, AddStampUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddStampUseCase {
        return AddStampUseCase(scope.get())
    }
}
