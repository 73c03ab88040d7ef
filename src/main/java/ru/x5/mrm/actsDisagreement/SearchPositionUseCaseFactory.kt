/*
 * Koin definition function creating a SearchPositionUseCase, with its only constructor argument
 * resolved from the scope on every call by type.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SearchPositionUseCase

class SearchPositionUseCaseFactory : Function2<Scope, ParametersHolder, SearchPositionUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchPositionUseCase =
        SearchPositionUseCase(scope.get())
}
