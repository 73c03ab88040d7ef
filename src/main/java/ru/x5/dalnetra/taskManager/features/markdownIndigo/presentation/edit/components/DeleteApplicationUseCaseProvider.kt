/*
 * Resolves a DeleteApplicationUseCase from Koin on every call with the given qualifier and
 * parameters; the opt-in is needed for the internal scope registry used to reach the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.DeleteApplicationUseCase

@Suppress("FunctionName")
class DeleteApplicationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DeleteApplicationUseCase> {

    /**
     * The root scope is used only when the component is not a KoinScopeComponent, because neither
     * its scope nor the resolved use case is nullable.
     */
    override fun invoke(): DeleteApplicationUseCase =
        (component as? KoinScopeComponent)?.scope?.get(qualifier, parameters)
            ?: component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)

}
