/*
 * Wraps a Koin lookup of CheckIsFirstRecountUseCase in a zero-argument function, so whoever holds
 * it can wait to resolve the use case until it is needed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.CheckIsFirstRecountUseCase

internal class InjectCheckIsFirstRecountUseCase(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> CheckIsFirstRecountUseCase {
    /**
     * A null qualifier selects the unqualified definition, and if no matching definition exists in
     * the chosen scope, Koin throws at this call.
     */
    override operator fun invoke(): CheckIsFirstRecountUseCase =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
