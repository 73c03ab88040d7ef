/*
 * Supplies an AddStampListUseCase in the same Koin function shape, fetching its sole constructor
 * dependency from the scope.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase

class AddStampListUseCaseFactory2 : Function2<Scope, ParametersHolder, AddStampListUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddStampListUseCase {
        return AddStampListUseCase(scope.get())
    }
}
