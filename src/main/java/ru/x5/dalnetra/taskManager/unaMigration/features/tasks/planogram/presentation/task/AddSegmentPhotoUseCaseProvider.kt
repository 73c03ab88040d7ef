/*
 * Fetches AddSegmentPhotoUseCase from a stored Koin scope only when invoked, so it can be passed
 * as a plain no-argument function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.AddSegmentPhotoUseCase

class AddSegmentPhotoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<AddSegmentPhotoUseCase> {

    /**
     * Every call asks the scope again with the saved qualifier and parameters. Whether the result
     * is a fresh instance depends on the Koin definition.
     */
    override fun invoke(): AddSegmentPhotoUseCase {
        return scope.get(AddSegmentPhotoUseCase::class, qualifier, parameters)
    }
}
