/*
 * Wraps the Koin lookup of LoadProductPhotoUseCase in a callable, deferring resolution until
 * invoked with the stored scope, qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase

internal class LoadProductPhotoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadProductPhotoUseCase {
    /**
     * Each call queries the scope again; null qualifier and parameters mean an unqualified lookup
     * with no parameters.
     */
    override fun invoke(): LoadProductPhotoUseCase =
        scope.get(LoadProductPhotoUseCase::class, qualifier, parameters)
}
