/*
 * Gives a deferred Koin lookup of BarcodeTypeUseCase, where the returned lambda resolves from this
 * scope with the given qualifier and parameters on each call rather than at creation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.BarcodeTypeUseCase

/**
 * With both arguments left null, the lookup uses the unqualified definition and passes no
 * parameters.
 */
internal fun Scope.defaultTopTaskComponentInjectBarcodeTypeUseCase(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> BarcodeTypeUseCase = { get<BarcodeTypeUseCase>(qualifier, parameters) }
