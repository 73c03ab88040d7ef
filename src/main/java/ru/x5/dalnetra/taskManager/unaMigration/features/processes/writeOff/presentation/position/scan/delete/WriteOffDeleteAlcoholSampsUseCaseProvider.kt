/*
 * Supplies the alcohol samps deletion use case on demand. Calling the provider resolves the use
 * case from the stored Koin scope, using the optional qualifier and parameters given at
 * construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase

internal class WriteOffDeleteAlcoholSampsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase {
    override fun invoke(): WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase {
        // Nothing is cached here, so whether repeated calls share one instance depends on how the
        // use case is defined in Koin.
        return scope.get(
            WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase::class,
            qualifier,
            parameters
        )
    }
}
