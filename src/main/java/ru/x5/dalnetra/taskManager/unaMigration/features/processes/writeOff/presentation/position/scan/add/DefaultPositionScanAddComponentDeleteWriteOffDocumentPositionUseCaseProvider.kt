/*
 * Provides DeleteWriteOffDocumentPositionUseCase on demand by resolving it from the given Koin
 * scope, so the dependency is fetched only when invoke is called, not when the provider is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase

// Resolves the use case from the Koin scope when first requested.
class DeleteWriteOffDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DeleteWriteOffDocumentPositionUseCase?> {
    override operator fun invoke(): DeleteWriteOffDocumentPositionUseCase {
        // A null parameters supplier means no injection parameters; otherwise Koin calls it during
        // resolution.
        return scope.get<DeleteWriteOffDocumentPositionUseCase>(
            DeleteWriteOffDocumentPositionUseCase::class,
            qualifier,
            parameters
        )
    }
}
