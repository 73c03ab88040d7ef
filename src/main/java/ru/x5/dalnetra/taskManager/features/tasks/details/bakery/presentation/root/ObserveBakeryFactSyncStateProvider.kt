/*
 * Wraps a Koin scope lookup as a no-argument function that resolves
 * ObserveBakeryFactSyncStateUseCase with the stored qualifier and the lazily supplied parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.ObserveBakeryFactSyncStateUseCase

internal class ObserveBakeryFactSyncStateProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> ObserveBakeryFactSyncStateUseCase) {

    /**
     * The lookup runs on every call, so whether callers share one instance follows the scope's
     * definition of the use case.
     */
    override fun invoke(): ObserveBakeryFactSyncStateUseCase =
        with(scope) { get(qualifier = qualifier, parameters = parameters) }

}
