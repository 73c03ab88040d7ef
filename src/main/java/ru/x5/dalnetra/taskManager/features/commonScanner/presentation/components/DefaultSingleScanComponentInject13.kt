/*
 * Resolves AddProductToLocalStocktakingUseCase lazily through Koin each time the function is
 * called, choosing the component's own scope when present and the root scope otherwise. The opt-in
 * grants access to scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddProductToLocalStocktakingUseCase

class DefaultSingleScanComponentInject13(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddProductToLocalStocktakingUseCase {

    override fun invoke(): AddProductToLocalStocktakingUseCase {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier and null parameters ask Koin for the default definition.
        return scope.get(qualifier, parameters)
    }
}
