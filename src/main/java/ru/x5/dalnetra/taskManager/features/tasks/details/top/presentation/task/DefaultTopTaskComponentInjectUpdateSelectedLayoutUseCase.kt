/*
 * Wraps a Koin lookup of UpdateSelectedLayoutUseCase in a lambda, so resolution from this scope
 * waits until the component first calls it and repeats on each invocation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateSelectedLayoutUseCase

/**
 * A missing or unresolvable definition surfaces as a Koin exception at invocation time, not when
 * this factory is created.
 */
internal fun Scope.defaultTopTaskComponentInjectUpdateSelectedLayoutUseCase(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> UpdateSelectedLayoutUseCase = { get<UpdateSelectedLayoutUseCase>(qualifier, parameters) }
