/*
 * Resolves WriteOffAlcoholStampCheckUseCase through a Koin scope whenever the provider is called,
 * using the stored optional qualifier and parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAlcoholStampCheckUseCase

// Resolves the use case from the Koin scope when first requested.
class WriteOffAlcoholStampCheckUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<WriteOffAlcoholStampCheckUseCase?> {
    /**
     * The qualifier, if set, must match the one the definition was registered with, or the lookup
     * fails with an exception.
     */
    override operator fun invoke(): WriteOffAlcoholStampCheckUseCase {
        return scope.get<WriteOffAlcoholStampCheckUseCase>(
            WriteOffAlcoholStampCheckUseCase::class,
            qualifier,
            parameters
        )
    }
}
