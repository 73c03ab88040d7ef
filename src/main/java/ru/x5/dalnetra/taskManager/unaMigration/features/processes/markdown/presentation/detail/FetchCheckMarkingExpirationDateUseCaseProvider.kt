/*
 * Lazily resolves FetchCheckMarkingExpirationDateUseCase from Koin each time it is invoked,
 * passing the given qualifier and parameters through; the file-level opt-in covers the internal
 * scope registry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase.FetchCheckMarkingExpirationDateUseCase

private class FetchCheckMarkingExpirationDateUseCaseProvider(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> FetchCheckMarkingExpirationDateUseCase {
    override operator fun invoke(): FetchCheckMarkingExpirationDateUseCase {
        // A scope component resolves from its own scope; any other component falls back to the
        // root scope of its Koin instance.
        return if (thisInject is KoinScopeComponent) {
            thisInject.scope
        } else {
            thisInject.getKoin().scopeRegistry.rootScope
        }.get(qualifier, parameters)
    }
}
