/*
 * Defers resolving CreateWriteOffDocumentPositionUseCase from Koin until the provider is invoked,
 * holding the scope, optional qualifier and optional parameter lambda to use then.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase

internal class CreateWriteOffDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CreateWriteOffDocumentPositionUseCase {
    /**
     * Every invocation asks the scope again; with a null qualifier the unqualified definition is
     * looked up, and a null lambda passes no parameters.
     */
    override fun invoke(): CreateWriteOffDocumentPositionUseCase =
        scope.get(CreateWriteOffDocumentPositionUseCase::class, qualifier, parameters)
}
