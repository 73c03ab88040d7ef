/*
 * Supplies Koin with a LoadAlcoholPositionUseCase, resolving its single constructor argument from
 * the scope by type; a missing definition makes Koin throw.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.LoadAlcoholPositionUseCase

class LoadAlcoholPositionUseCaseFactory : Function2<Scope, ParametersHolder, LoadAlcoholPositionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadAlcoholPositionUseCase =
        LoadAlcoholPositionUseCase(scope.get())
}
