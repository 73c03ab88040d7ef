/*
 * Exposes WriteOffAddAlcoholSampsToDocumentPositionUseCase as a zero-argument function backed by a
 * Koin scope, so the holder obtains the use case only through invoke.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAddAlcoholSampsToDocumentPositionUseCase

// Resolves the use case from the Koin scope when first requested.
class WriteOffAddAlcoholSampsToDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<WriteOffAddAlcoholSampsToDocumentPositionUseCase?> {
    /**
     * Each call repeats scope.get with the same arguments; repeated calls return one shared
     * instance only for a single or scoped definition.
     */
    override operator fun invoke(): WriteOffAddAlcoholSampsToDocumentPositionUseCase {
        return scope.get<WriteOffAddAlcoholSampsToDocumentPositionUseCase>(
            WriteOffAddAlcoholSampsToDocumentPositionUseCase::class,
            qualifier,
            parameters
        )
    }
}
