/*
 * Supplies a GetProductInfoUseCase on demand by resolving it from the given Koin scope each time
 * the function is invoked.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.innerMarking.domain.usecase.GetProductInfoUseCase

class GetProductInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetProductInfoUseCase {
    override fun invoke(): GetProductInfoUseCase {
        // A null qualifier picks the unqualified definition; the parameters lambda, if present, is
        // evaluated only when Koin builds the instance.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
