/*
 * Fetches DeleteSegmentPhotoUseCase from a stored Koin scope only when invoked, so it can be
 * passed as a plain no-argument function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.DeleteSegmentPhotoUseCase

class DeleteSegmentPhotoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<DeleteSegmentPhotoUseCase> {

    /**
     * Every call goes back to the scope with the saved qualifier and parameters. Nothing is cached
     * in this class.
     */
    override fun invoke(): DeleteSegmentPhotoUseCase {
        return scope.get(DeleteSegmentPhotoUseCase::class, qualifier, parameters)
    }
}
