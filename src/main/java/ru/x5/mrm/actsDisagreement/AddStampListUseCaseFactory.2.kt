/*
 * Builds an AddStampListUseCase with its one dependency taken from the Koin scope by inferred
 * type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase

class AddStampListUseCaseFactory : Function2<Scope, ParametersHolder, AddStampListUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddStampListUseCase {
        // Each invocation constructs a new use case object.
        return AddStampListUseCase(scope.get())
    }
}
