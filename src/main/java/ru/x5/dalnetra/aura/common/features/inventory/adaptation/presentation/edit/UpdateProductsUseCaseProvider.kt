/*
 * Resolves UpdateProductsUseCase from the held Koin scope on demand, so code depending on it takes
 * a function instead of the instance itself.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.UpdateProductsUseCase

internal class UpdateProductsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateProductsUseCase {
    /**
     * A null qualifier and null parameters select the unqualified definition with no arguments.
     */
    override operator fun invoke(): UpdateProductsUseCase =
        scope.get(
            clazz = UpdateProductsUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
