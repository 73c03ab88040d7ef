/*
 * Produces a lambda that fetches UpdateTaskAfterReassignedUseCase from this Koin scope when
 * called, passing the optional qualifier and parameter supplier straight through to get.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateTaskAfterReassignedUseCase

/**
 * Each invocation performs a fresh get, so whether the same instance comes back depends on how the
 * definition is registered.
 */
internal fun Scope.defaultTopTaskComponentInjectUpdateTaskAfterReassignedUseCase(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> UpdateTaskAfterReassignedUseCase = { get<UpdateTaskAfterReassignedUseCase>(qualifier, parameters) }
