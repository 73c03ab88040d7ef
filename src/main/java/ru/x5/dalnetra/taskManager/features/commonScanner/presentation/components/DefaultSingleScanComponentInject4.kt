/*
 * Turns a Koin lookup of LoadMovementItemsUseCase into a callable, resolving at call time from the
 * component's scope or the root scope. The file opts in because scopeRegistry is internal Koin
 * API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.LoadMovementItemsUseCase

public class DefaultSingleScanComponentInject4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadMovementItemsUseCase {

    override fun invoke(): LoadMovementItemsUseCase {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Koin throws when no matching definition is registered.
        return scope.get(qualifier, parameters)
    }
}
