/*
 * Gives the edit screen a RefreshProductsUseCase through a function type, deferring the Koin
 * lookup in scope until the provider is invoked.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RefreshProductsUseCase

class RefreshProductsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RefreshProductsUseCase {
    /**
     * A missing definition in scope surfaces here as a Koin exception, not when the provider is
     * created.
     */
    override operator fun invoke(): RefreshProductsUseCase =
        scope.get(
            clazz = RefreshProductsUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
