/*
 * Builds an AddPhotosUseCase from Koin each time it is called, so a caller can hold a plain
 * function instead of the instance. The file-level opt-in permits the scopeRegistry access used
 * for the fallback lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.AddPhotosUseCase

class AddPhotosUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AddPhotosUseCase {
    override fun invoke(): AddPhotosUseCase {
        // A scoped component resolves from its own scope; any other component falls back to the
        // root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
