/*
 * Provides GetProductUseCase on demand by resolving it from Koin at invocation time, using the
 * component's scope if it is scoped and the root scope if not. The opt-in is for scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetProductUseCase

public class DefaultSingleScanComponentInject2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetProductUseCase {

    override fun invoke(): GetProductUseCase {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters pass straight through; missing definitions make Koin throw.
        return scope.get(qualifier, parameters)
    }
}
