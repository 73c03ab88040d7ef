/*
 * Lazily resolves a ChangeApplicationUseCase from Koin: each call of this zero-argument function
 * does a new lookup with the stored qualifier and parameters. The file-level opt-in covers the
 * fallback's use of Koin's internal scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.ChangeApplicationUseCase

internal class ChangeApplicationUseCaseProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ChangeApplicationUseCase {
    override fun invoke(): ChangeApplicationUseCase {
        // A scope component resolves from its own scope; any other component falls back to the
        // root scope.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
