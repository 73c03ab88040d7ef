/*
 * Gives callers a plain no-argument function that fetches an AddToPrintQueueUseCase from Koin on
 * each call, so they never deal with scopes themselves. The opt-in is required because the
 * fallback path reads Koin's scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase

// Resolves from the component's own scope when it has one, otherwise from the Koin root scope.
internal class AddToPrintQueueUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AddToPrintQueueUseCase {
    /**
     * Nothing is cached, so each call performs a fresh lookup, and the same qualifier and
     * parameters are passed on both paths.
     */
    override fun invoke(): AddToPrintQueueUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
