/*
 * Wraps a Koin scope lookup of AppendProductsUseCase in a function type, so callers that need the
 * use case depend only on a () -> AppendProductsUseCase.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.AppendProductsUseCase

class AppendProductsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppendProductsUseCase {
    /**
     * Each call repeats the lookup in scope. Whether it returns the same instance depends on how
     * the definition is registered.
     */
    override operator fun invoke(): AppendProductsUseCase =
        scope.get(
            clazz = AppendProductsUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
