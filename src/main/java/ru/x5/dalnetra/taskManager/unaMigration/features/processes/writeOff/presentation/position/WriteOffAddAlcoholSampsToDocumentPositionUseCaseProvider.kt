/*
 * Provides WriteOffAddAlcoholSampsToDocumentPositionUseCase on demand as a no-argument function,
 * resolving it from the captured Koin scope with an optional qualifier and an optional parameter
 * lambda.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAddAlcoholSampsToDocumentPositionUseCase

internal class WriteOffAddAlcoholSampsToDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WriteOffAddAlcoholSampsToDocumentPositionUseCase {
    /**
     * Resolution runs each time this is called, so the parameter lambda is evaluated at that
     * moment; Koin throws when nothing matches the class and qualifier.
     */
    override fun invoke(): WriteOffAddAlcoholSampsToDocumentPositionUseCase =
        scope.get(WriteOffAddAlcoholSampsToDocumentPositionUseCase::class, qualifier, parameters)
}
