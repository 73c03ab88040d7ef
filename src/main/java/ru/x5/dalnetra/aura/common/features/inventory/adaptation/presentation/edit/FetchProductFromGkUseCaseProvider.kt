/*
 * Resolves FetchProductFromGkUseCase from the given Koin scope only when invoked. It forwards the
 * stored qualifier and parameters lambda unchanged to scope.get.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.FetchProductFromGkUseCase

class FetchProductFromGkUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FetchProductFromGkUseCase {
    /**
     * The parameters lambda, if present, is handed to Koin rather than called here.
     */
    override operator fun invoke(): FetchProductFromGkUseCase =
        scope.get(
            clazz = FetchProductFromGkUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
