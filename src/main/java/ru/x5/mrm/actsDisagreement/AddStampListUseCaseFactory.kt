/*
 * Builds an AddStampListUseCase whenever Koin calls this definition, handing it the one dependency
 * the scope resolves for its constructor.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase

class AddStampListUseCaseFactory : Function2<Scope, ParametersHolder, AddStampListUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddStampListUseCase =
        AddStampListUseCase(scope.get())
}
