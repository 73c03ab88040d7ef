/*
 * Resolves OpenFileUseCase from a captured Koin scope each time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase

private class OpenFileUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OpenFileUseCase {
    override fun invoke(): OpenFileUseCase {
        // Qualifier and parameters pass through unchanged and may be null.
        return scope.get(qualifier, parameters)
    }
}
