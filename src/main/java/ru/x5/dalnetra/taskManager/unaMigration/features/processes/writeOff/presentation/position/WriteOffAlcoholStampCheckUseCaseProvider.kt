/*
 * Turns the Koin lookup of WriteOffAlcoholStampCheckUseCase into a function value, so the use case
 * is resolved only when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAlcoholStampCheckUseCase

internal class WriteOffAlcoholStampCheckUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WriteOffAlcoholStampCheckUseCase {
    /**
     * Each invocation repeats the lookup with the stored qualifier and parameters; a null
     * qualifier selects the unqualified definition, and a missing one makes Koin throw.
     */
    override fun invoke(): WriteOffAlcoholStampCheckUseCase =
        scope.get(WriteOffAlcoholStampCheckUseCase::class, qualifier, parameters)
}
