/*
 * Returns AddOrUpdateProductUseCase from Koin when invoked, so the lookup happens at use rather
 * than construction. Scoped components resolve from their own scope, others from the root scope,
 * which requires the opt-in.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddOrUpdateProductUseCase

class DefaultSingleScanComponentInject3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddOrUpdateProductUseCase {

    override fun invoke(): AddOrUpdateProductUseCase {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier resolves the unnamed definition of this type.
        return scope.get(qualifier, parameters)
    }
}
