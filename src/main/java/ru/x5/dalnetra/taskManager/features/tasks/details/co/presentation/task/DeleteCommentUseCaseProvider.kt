/*
 * Exposes the DeleteCommentUseCase lookup in a Koin scope as a Function0, so the use case is
 * fetched only when invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.DeleteCommentUseCase

class DeleteCommentUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<DeleteCommentUseCase> {
    /**
     * The type to resolve is inferred from the declared return type.
     */
    override operator fun invoke(): DeleteCommentUseCase = scope.get(qualifier, parameters)
}
