/*
 * Adapts a Koin scope into a no-argument factory that yields AddCisToWriteOffDocumentUseCase,
 * looked up with the stored qualifier and optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase

// Resolves the use case from the Koin scope when first requested.
class AddCisToWriteOffDocumentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AddCisToWriteOffDocumentUseCase?> {
    /**
     * Each call runs a fresh lookup, so whether callers share one instance depends on the Koin
     * definition; a missing definition throws.
     */
    override operator fun invoke(): AddCisToWriteOffDocumentUseCase {
        return scope.get<AddCisToWriteOffDocumentUseCase>(
            AddCisToWriteOffDocumentUseCase::class,
            qualifier,
            parameters
        )
    }
}
